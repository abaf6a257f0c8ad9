/*
 * Binds LapRecord items to list rows. BaseQuickAdapter supplies the records and the row layout.
 * The inner view holder looks up the three text views once per row, and convert copies each
 * record's index, interval and duration into them on every bind.
 */
package com.obtara.android.stopwatch.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtara.android.stopwatch.R;
import com.obtara.android.stopwatch.bean.LapRecord;

import java.util.List;

/**
 * 秒表记录adapter
 */

public class StopwatchDataAdapter extends BaseQuickAdapter<LapRecord, StopwatchDataAdapter.StopWatchViewHolder> {
    public StopwatchDataAdapter(int layoutResId, @Nullable List<LapRecord> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(StopWatchViewHolder holder, LapRecord lapRecord) {
        // The lap number is appended directly to the fixed label with no space, so index 3 shows
        // as 记次3.
        holder.numberText.setText("记次" + String.valueOf(lapRecord.index));
        // A null interval or duration shows as the text null, because String.valueOf turns a null
        // object into that string.
        holder.intervalText.setText(String.valueOf(lapRecord.interval));
        holder.durationText.setText(String.valueOf(lapRecord.duration));
    }
    
    public class StopWatchViewHolder extends BaseViewHolder {
        private final TextView numberText;
        private final TextView intervalText;
        private final TextView durationText;
        
        public StopWatchViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_number);
            intervalText = itemView.findViewById(R.id.tv_interval);
            durationText = itemView.findViewById(R.id.tv_duration);
        }
    }
}
