/*
 * Lays out one square checkbox per weekday label and records each check in a boolean array indexed
 * by row position. The first view holder computes the cell size from the screen width, and later
 * holders reuse it. The array is the reference passed in by the caller, or a new seven-entry array
 * when none was given. It is updated in place as boxes change.
 */
package com.cybemex.android.alarmclock.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybemex.android.alarmclock.R;
import com.cybemex.android.baseclocktool.util.CommonUtils;
import com.obtara.android.framework.util.DensityUtils;

import java.util.List;

public class RecurringDaysRvAdapter extends BaseQuickAdapter<String, RecurringDaysRvAdapter.RecurringDaysViewHolder> {

    public class RecurringDaysViewHolder extends BaseViewHolder {

        private final CheckBox dayCheckBox;

        public RecurringDaysViewHolder(View itemView) {
            super(itemView);

            dayCheckBox = itemView.findViewById(R.id.cb_day_of_week);
            ViewGroup.LayoutParams params = dayCheckBox.getLayoutParams();
            // Must run before the size is applied, since dayCellSize starts at 0.
            updateCellSize();
            params.height = dayCellSize;
            params.width = dayCellSize;
            dayCheckBox.setLayoutParams(params);
        }

        public void updateCellSize() {
            // Zero means not yet computed, so only the first holder does the work. If dp2px gives
            // 480 pixels for 160dp on a 1080-pixel-wide screen, each cell is (1080 - 480) / 7 = 85
            // pixels after integer division.
            if (dayCellSize == 0) {
                int width = CommonUtils.getScreenWidth(RecurringDaysRvAdapter.this.mContext);
                // Reserve 160dp of the screen width; the rest is split over the seven days.
                int reserve = DensityUtils.dp2px(mContext, 160.0F);
                // The checkbox cell is square.
                dayCellSize = (width - reserve) / 7;
            }
        }
    }

    private boolean[] checkedDays;
    /**
     * Stored on the adapter, so every holder shares the value computed once.
     */
    private int dayCellSize;

    public RecurringDaysRvAdapter(int layoutResId, @Nullable List<String> data, boolean[] checkedDays) {
        super(layoutResId, data);

        this.checkedDays = checkedDays;
    }

    @Override
    protected void convert(final RecurringDaysViewHolder holder, String item) {
        holder.dayCheckBox.setText(item);
        if (checkedDays == null) {
            checkedDays = new boolean[7];
        }
        // Row position indexes the array, so the data must hold no more labels than the array has
        // entries.
        holder.dayCheckBox.setChecked(checkedDays[holder.getLayoutPosition()]);
        holder.dayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the holder's position at the time of the change, so the write goes to the
                // row's current index.
                checkedDays[holder.getLayoutPosition()] = isChecked;
            }
        });
    }
}
