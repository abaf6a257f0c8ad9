/*
 * Lists snooze choices given as numeric strings and marks the one equal to the selected value with
 * a check icon and a selected background. A tap stores that value as the selection and reports it
 * to the optional listener as an int.
 */
package com.cybemex.android.alarmclock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybemex.android.alarmclock.R;

import java.util.List;

public class SnoozeListRvAdapter extends BaseQuickAdapter<String, SnoozeListRvAdapter.SnoozeRvViewHolder> {

    public interface SnoozeSelectListener {
        void onSnoozeSelected(int snooze);
    }

    private SnoozeSelectListener selectListener;

    public class SnoozeRvViewHolder extends BaseViewHolder {

        private final View rootLayout;
        private final TextView valueText;
        private final View checkedIcon;

        public SnoozeRvViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl_item_root);
            valueText = itemView.findViewById(R.id.tv_text);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Starts as the value given to the constructor, and each item's parsed number is compared with
     * it.
     */
    private int selectedValue;

    public SnoozeListRvAdapter(int layoutResId, @Nullable List<String> data, int snooze) {
        super(layoutResId, data);

        this.selectedValue = snooze;
    }

    @Override
    protected void convert(SnoozeRvViewHolder holder, final String item) {
        // Each item must parse as an int, or Integer.parseInt throws NumberFormatException.
        final int snoozeValue = Integer.parseInt(item);
        // Zero uses a fixed string. 1 fills one format string, and every other value fills the
        // greater-than-one format with the item text, for example "10".
        if (snoozeValue == 0) {
                holder.valueText.setText(R.string.alarm_detail_snooze_value_zero);
        } else if (snoozeValue == 1) {
            holder.valueText.setText(mContext.getResources().getString(R.string.alarm_detail_snooze_value, item));
        } else {
            holder.valueText.setText(mContext.getResources().getString(R.string.alarm_detail_snooze_value_greater_than_1, item));
        }
        holder.valueText.setTextColor(selectedValue == Integer.parseInt(item)
                ? mContext.getResources().getColor(R.color.text_setting) : mContext.getResources().getColor(R.color.text_setting));
        holder.checkedIcon.setVisibility(selectedValue == Integer.parseInt(item) ? View.VISIBLE : View.GONE);
        // The selected background and the check icon both depend on the same comparison.
        holder.rootLayout.setSelected(selectedValue == Integer.parseInt(item));
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the number parsed at bind time, not the string item.
                selectedValue = snoozeValue;

                // The listener is optional; the stored selection changes either way.
                if (selectListener != null) {
                    selectListener.onSnoozeSelected(snoozeValue);
                }
            }
        });
    }

    public void setSelectListener(SnoozeSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
