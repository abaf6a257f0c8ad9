/*
 * Edits a signature model's text and color in a centered dialog and returns the edited model
 * through a listener when OK is pressed. newInstance serializes the model into the arguments, and
 * parseArguments reads it back. initView builds a six-column color grid and a text watcher that
 * caps input at 20 characters, then populateViews copies the model's name and color into the
 * views. A color tap writes straight into the model, while the name is written only on OK, after
 * an empty-text check.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.adapter.ColorAdapter;
import com.calvofen.lockscreenclock.model.SignatureModel;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SignatureDialogFragment extends BaseDialogFragment {
    public interface SignatureListener {
        void onDismiss();
        void onOk(SignatureModel model);
    }
    private SignatureModel model;
    private SignatureListener listener;
    private ColorAdapter colorAdapter;

    @BindView(R.id.edt_signature)
    EditText edtSignature;
    @BindView(R.id.tv_count_tips)
    TextView tvCountTips;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<String> defaultColors() {
        List<String> colors = new ArrayList<>();
        // Order matters: populateViews highlights the model's color, or index 0 when it is not in
        // this list. The model's color is not changed by that highlight.
        colors.add("#FFFFFF");
        colors.add("#000000");
        colors.add("#FFD922");
        colors.add("#00FFD3");
        colors.add("#0FA9F3");
        return colors;
    }

    /**
     * Only an empty string counts as no text, so a name made of spaces passes the OK check.
     */
    private boolean hasText() {
        return !TextUtils.isEmpty(edtSignature.getText().toString());
    }

    /**
     * 填充视图
     */
    private void refreshViews() {
        populateViews();
    }

    public static SignatureDialogFragment newInstance(SignatureModel model) {
        Bundle args = new Bundle();
        // Stored under the same key that parseArguments reads, so both must change together.
        args.putSerializable("key_model", model);
        SignatureDialogFragment fragment = new SignatureDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onDismiss();
            listener = null;
        }
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        if (!hasText()) {
            ToastUtils.showToast(mContext, "请输入签名");
            return;
        }
        // The name reaches the model only here, after the empty check; a color picked through
        // selectColor is already in the model, so cancelling does not undo it.
        model.setName(edtSignature.getText().toString());
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onOk(model);
            // Dropped after one call, so the OK result is delivered at most once.
            listener = null;
        }
    }

    private void selectColor(String color, int position) {
        if (TextUtils.isEmpty(color)) return;
        // The highlight moves even when the model is null; only the color write is skipped then.
        colorAdapter.setSelectedItem(position);
        if (model == null) return;
        model.setColor(color);
    }

    private void populateViews() {
        String name = "";
        if (model != null) {
            name = model.getName();
        }
        // setText fires the text watcher, which also updates the count label; setSelection then
        // puts the cursor after the last character.
        if (name != null) {
            edtSignature.setText(name);
            edtSignature.setSelection(name.length());
        }
        if (colorAdapter != null) {
            List<String> colors = defaultColors();
            // indexOf gives -1 for a color not in the list, and Math.max turns that into 0, so
            // "#0FA9F3" selects position 4 while "#123456" highlights position 0; a null model
            // also gives 0.
            int selected = model != null ? colors.indexOf(model.getColor()) : 0;
            colorAdapter.setSelectedItem(Math.max(selected, 0),false);
            colorAdapter.setData(colors);
        }
    }

    @Override
    protected void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            model = (SignatureModel) arguments.getSerializable("key_model");
        }
    }

    @Override
    public int getDialogWidth() {
        // A fixed width of 330 dp, converted to pixels for the current screen density.
        return DensityUtils.dp2px(getContext(), 330.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_signature;
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public SignatureDialogFragment setListener(SignatureListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_noframe_animation;
    }

    @Override
    public void initView(View view) {
        // Six columns, so the five default colors fit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
        colorAdapter = new ColorAdapter(mContext, R.layout.app_item_signature_color, null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 8 dp on both sides, so neighbouring swatches sit 16 dp apart.
                outRect.left = DensityUtils.dp2px(mContext,8.0F);
                outRect.right = DensityUtils.dp2px(mContext,8.0F);
            }
        });
        mRecyclerView.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String color, int position) {
                selectColor(color, position);
            }
        });

        edtSignature.addTextChangedListener(new TextWatcher() {
            private String previousText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text before each change so that an edit pushing past 20 characters can
                // be reverted.
                this.previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing a 21st character gives length 21, so the saved 20-character text
                // is put back and a toast is shown. The nested setText runs this watcher again,
                // but that pass sees 20 characters and stops there.
                if (edtSignature.length() > 20) {
                    edtSignature.setText(previousText);
                    Toast.makeText(mContext, "最大只能"+20+"个字符", Toast.LENGTH_SHORT).show();
                }
                // The cursor jumps to the end after every change, even after an edit in the
                // middle, and the label shows the count, such as "20/20".
                edtSignature.setSelection(edtSignature.length());
                tvCountTips.setText(edtSignature.length()+"/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watcher is attached, so setting the model's name here also fills the
        // count label.
        refreshViews();
    }
}
