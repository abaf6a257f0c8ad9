/*
 * Builds a transparent full-window dialog with an optional title, an optional negative button and
 * a RecyclerView list. Builder gathers the title, the negative text and listener, and the adapter
 * through its setters; create then inflates the layout and applies them. The setters must be
 * called before create, because create reads the fields only once. A tap on the root view
 * dismisses the dialog.
 */
package com.cybemex.android.alarmclock.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybemex.android.alarmclock.R;
import com.cybemex.android.baseclocktool.widget.RecyclerViewDivider;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Used to resolve text resources, to inflate the layout and as the dialog's own context.
         */
        private Context context;
        private CharSequence title;
        private BaseQuickAdapter adapter;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null until setNegativeButton is called; null or empty text hides both the button and the
         * divider line.
         */
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;


        /**
         * Each call returns a new dialog that has not been shown.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.BottomDialogTransparentStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = inflater.inflate(R.layout.layout_custom_dialog, null);
            dialog.setContentView(layout);
            // The window is filled so that the root view, which dismisses on click, spans the
            // whole screen.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }

            layout.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView titleTv = layout.findViewById(R.id.tv_title);
            // TextUtils.isEmpty is true for null, so the title is hidden when setTitle was never
            // called.
            if (!TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            TextView negativeTv = layout.findViewById(R.id.tv_negative_button);
            View viewLine = layout.findViewById(R.id.view_line);
            // nagativeBtnText 和negativeBtnListener同时设置
            if (!TextUtils.isEmpty(negativeText)) {
                negativeTv.setVisibility(View.VISIBLE);
                negativeTv.setText(negativeText);
                viewLine.setVisibility(View.VISIBLE);

            } else {
                negativeTv.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
            // The listener is always attached; with no listener set, a click does nothing. The
            // dialog is not dismissed here, and the listener receives 0 as the which argument.
            negativeTv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog,
                                0);
                    }
                }
            });

            RecyclerView mhrv = layout.findViewById(R.id.mhrv);
            // The divider is added even without an adapter, but a layout manager is set only when
            // an adapter is present.
            mhrv.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_vertical_default, true));
            if (adapter != null) {
                LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(context);
                mlinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mhrv.setLayoutManager(mlinearLayoutManager);
                mhrv.setAdapter(adapter);
            }


            return dialog;
        }


        /**
         * The resource is resolved at once with context.getText, not at create time.
         */
        public Builder setTitle(int titleId) {
            this.title = context.getText(titleId);
            return this;
        }

        /**
         * The text is stored as a String. The listener may be null, which leaves the button inert.
         */
        public Builder setNegativeButton(int nagativeBtnText, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(nagativeBtnText).toString();
            this.negativeListener = listener;
            return this;
        }

        public Builder setAdapter(BaseQuickAdapter adapter) {
            this.adapter = adapter;
            return this;
        }
    }
}
