/*
 * Shows TimeZoneEntry items as icon tiles and opens a HelpNoteDetailActivity for the tapped one.
 * The icon is looked up as a drawable named by displayName, and the label comes from zoneId. The
 * click handler picks a fixed key and title by position. It takes them from one of two tables,
 * chosen by how many items the list holds.
 */
package com.cybemex.android.alarmclock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.bean.TimeZoneEntry;
import com.cybemex.android.alarmclock.menu.HelpNoteDetailActivity;
import com.cybemex.android.baseclocktool.util.CommonUtils;

import java.util.List;

public class HelpTipAdapter extends RecyclerView.Adapter<HelpTipAdapter.HelpTipViewHolder> {
    /**
     * Read both when binding rows and, at click time, when choosing which table of destinations
     * applies.
     */
    private List<TimeZoneEntry> items;

    static class HelpTipViewHolder extends RecyclerView.ViewHolder {
        // Caching each of the views
        View rootView;
        ImageView iconView;
        TextView titleView;

        public HelpTipViewHolder(View v) {
            super(v);
            rootView = v;
            iconView = v.findViewById(R.id.icon);
            titleView = v.findViewById(R.id.title);
        }
    }

    public HelpTipAdapter(List<TimeZoneEntry> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final HelpTipViewHolder holder, final int position) {
        TimeZoneEntry city = items.get(position);

        int resId = CommonUtils.getDrawableId(holder.iconView.getContext(), city.displayName);
        holder.iconView.setBackgroundResource(resId);

        holder.titleView.setText(city.zoneId);

        // The position is captured when the row is bound, so the click uses the index the row had
        // at that bind.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A list of five or more items uses the five-case table, and a shorter list uses
                // the four-case table. A position past the chosen table's last case starts
                // nothing, for example position 5 in a six-item list.
                if (items.size() >= 5) {
                    switch (position) {
                        case 0:
                            HelpNoteDetailActivity.start(view.getContext(), "sl", "360手机卫士");
                            break;
                        case 1:
                            HelpNoteDetailActivity.start(view.getContext(), "bai", "百度安全卫士");
                            break;
                        case 2:
                            HelpNoteDetailActivity.start(view.getContext(), "lb", "LBE安全大师");
                            break;
                        case 3:
                            HelpNoteDetailActivity.start(view.getContext(), "lieb", "猎豹清理大师");
                            break;
                        case 4:
                            HelpNoteDetailActivity.start(view.getContext(), "t", "腾讯手机管家");
                            break;
                    }
                } else {
                    // Each case passes a short key and a display title to the detail screen.
                    switch (position) {
                        case 0:
                            HelpNoteDetailActivity.start(view.getContext(), "hw", "华为");
                            break;
                        case 1:
                            HelpNoteDetailActivity.start(view.getContext(), "op", "oppo");
                            break;
                        case 2:
                            HelpNoteDetailActivity.start(view.getContext(), "vi", "vivo");
                            break;
                        case 3:
                            HelpNoteDetailActivity.start(view.getContext(), "xi", "小米");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public HelpTipViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.help_item_layout, null);

        return new HelpTipViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Only the list's size decides the row count; the two click tables do not limit it.
        return items.size();
    }
}
