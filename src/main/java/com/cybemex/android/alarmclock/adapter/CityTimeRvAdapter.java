/*
 * Binds city time-zone entries into an alphabetic list. A letter header appears above the first
 * row of each initial, and a divider appears only between rows that share an initial. convert
 * compares each item's initial with its neighbours in getData(), ignoring case. Entries with the
 * same initial must therefore be adjacent in the data for each letter's header to appear once.
 */
package com.cybemex.android.alarmclock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.bean.CityTimeZoneBean;

import java.util.List;

public class CityTimeRvAdapter extends BaseQuickAdapter<CityTimeZoneBean, CityTimeRvAdapter.CityTimeRvViewHolder> {

    public class CityTimeRvViewHolder extends BaseViewHolder {

        private final TextView headText;
        private final TextView cityNameText;
        private final TextView timeZoneText;
        private final View splitView;

        public CityTimeRvViewHolder(View itemView) {
            super(itemView);

            headText = itemView.findViewById(R.id.tv_head);
            cityNameText = itemView.findViewById(R.id.tv_city_name);
            timeZoneText = itemView.findViewById(R.id.tv_time_zone);
            splitView = itemView.findViewById(R.id.view_split);
        }
    }

    public CityTimeRvAdapter(int layoutResId, @Nullable List<CityTimeZoneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CityTimeRvViewHolder holder, CityTimeZoneBean item) {
        // The first row always starts a group, so it always gets a header.
        if (holder.getLayoutPosition() == 0) {
            holder.headText.setVisibility(View.VISIBLE);
            holder.headText.setText(item.getInitial().toString());
        } else {
            // With initials A, a, B, row 1 matches row 0 case-insensitively and hides its header,
            // while row 2 differs and shows "B".
            String gmtInitial = item.getInitial().toString();
            String gmtPreInitial = getData().get(holder.getLayoutPosition() - 1).getInitial().toString();
            if (!gmtInitial.equalsIgnoreCase(gmtPreInitial)) {
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(item.getInitial().toString());
            } else {
                holder.headText.setVisibility(View.GONE);
            }
        }

        // The divider is hidden before the next group's header. The last row has no next item, so
        // its divider is hidden as well.
        if (holder.getLayoutPosition() + 1 < getData().size()) {
            // With initials A, A, B, row 0 keeps its divider because row 1 shares its initial, and
            // row 1 hides its divider because row 2 starts group B.
            String gmtInitial = item.getInitial().toString();
            String gmtNextInitial = getData().get(holder.getLayoutPosition() + 1).getInitial().toString();
            if (!gmtInitial.equalsIgnoreCase(gmtNextInitial)) {
                holder.splitView.setVisibility(View.GONE);
            } else {
                holder.splitView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.splitView.setVisibility(View.GONE);
        }

        holder.cityNameText.setText(item.getCityName());
        // The entry's GMT text is inserted into the time-zone format string.
        holder.timeZoneText.setText(mContext.getResources().getString(R.string.clock_time_zone_gmt, item.getGmtText()));
    }
}
