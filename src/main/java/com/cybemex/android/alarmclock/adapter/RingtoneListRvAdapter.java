/*
 * Lists RingtoneBean entries and marks the one equal to the current selection with a selected
 * background and a check icon. Tapping a row first reports the item to the listener. It then makes
 * the item the selection and rebinds every row, so the mark moves at once. setSelectedRingtone
 * changes the selection from outside, with the same full redraw.
 */
package com.cybemex.android.alarmclock.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybemex.android.alarmclock.R;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;

import java.util.List;

public class RingtoneListRvAdapter extends BaseQuickAdapter<RingtoneBean, RingtoneListRvAdapter.RingtoneListRvViewHolder> {

    /**
     * Told which ringtone was tapped, before the adapter updates its own selection.
     */
    public interface RingtoneSelectListener {
        void onRingtoneSelected(RingtoneBean ringtoneBean);
    }

    private RingtoneSelectListener selectListener;

    public class RingtoneListRvViewHolder extends BaseViewHolder {

        private final View rootLayout;
        private final ImageView ringtoneIcon;
        private final TextView ringtoneNameText;
        private final View checkedIcon;

        public RingtoneListRvViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl_item_root);
            ringtoneIcon = itemView.findViewById(R.id.iv_ringtone);
            ringtoneNameText = itemView.findViewById(R.id.tv_ringtone_name);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Compared with each item through equals; while null, no row is marked.
     */
    private RingtoneBean selectedRingtone;

    public RingtoneListRvAdapter(int layoutResId, @Nullable List<RingtoneBean> data, RingtoneBean selectedRingtone) {
        super(layoutResId, data);

        this.selectedRingtone = selectedRingtone;
    }

    @Override
    protected void convert(RingtoneListRvViewHolder holder, final RingtoneBean item) {
        // An empty URI shows the closed-ringtone icon, and any other value shows the open one.
        holder.ringtoneIcon.setImageResource(TextUtils.isEmpty(item.getUri())
                ? R.mipmap.icon_close_ringtone_small_light
                : R.mipmap.icon_open_ringtone_small_light);
        holder.ringtoneNameText.setText(item.getTitle());
        holder.rootLayout.setSelected(item.equals(selectedRingtone));
        holder.checkedIcon.setVisibility(item.equals(selectedRingtone) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the selection still moves.
                if (selectListener != null) {
                    selectListener.onRingtoneSelected(item);
                }

                RingtoneListRvAdapter.this.selectedRingtone = item;
                // Redraws every row, so the old selection loses its mark and the new one gains it.
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectListener(RingtoneSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectedRingtone(RingtoneBean selectedRingtone) {
        this.selectedRingtone = selectedRingtone;
        notifyDataSetChanged();
    }
}
