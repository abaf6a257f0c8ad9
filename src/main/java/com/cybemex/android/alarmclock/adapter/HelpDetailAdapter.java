/*
 * Shows each TimeZoneEntry as a wide picture with a title, in a plain RecyclerView adapter. The
 * picture is looked up as a drawable named by displayName, and the title comes from zoneId. Each
 * row's minimum height is scaled from the drawable, so its aspect ratio holds at the shared icon
 * width.
 */
package com.cybemex.android.alarmclock.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.bean.TimeZoneEntry;
import com.cybemex.android.baseclocktool.util.CommonUtils;

import java.util.List;

public class HelpDetailAdapter extends RecyclerView.Adapter<HelpDetailAdapter.HelpDetailViewHolder> {
    private List<TimeZoneEntry> helpItems;
    /**
     * Static, so one value is shared by every instance. Each new view holder sets it to the screen
     * width minus 80 pixels, before any bind reads it.
     */
    private static int iconWidth;

    static class HelpDetailViewHolder extends RecyclerView.ViewHolder {
        // Caching each of the views
        View rootView;
        ImageView iconView;
        TextView titleView;

        public HelpDetailViewHolder(View v) {
            super(v);
            rootView = v;
            iconView = v.findViewById(R.id.icon);
            titleView = v.findViewById(R.id.title);
            iconWidth = CommonUtils.getScreenWidth(v.getContext()) - 80;
        }
    }

    public HelpDetailAdapter(List<TimeZoneEntry> helpItems) {
        this.helpItems = helpItems;
    }

    @Override
    public int getItemCount() {
        return helpItems.size();
    }

    @Override
    public void onBindViewHolder(HelpDetailViewHolder holder, int position) {
        TimeZoneEntry city = helpItems.get(position);
        // The drawable id is resolved by name from displayName and used both as the background and
        // to read the picture's intrinsic size.
        int resId = CommonUtils.getDrawableId(holder.iconView.getContext(), city.displayName);
        holder.iconView.setBackgroundResource(resId);
        Drawable drawable = holder.iconView.getContext().getResources().getDrawable(resId);
        // Keeps the drawable's aspect ratio at iconWidth, rounding up. An icon width of 1000 and a
        // 400 by 300 drawable give a height of 1000 * 300 / 400 = 750.
        int height = (int) Math.ceil((float) iconWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        holder.iconView.setMinimumWidth(iconWidth);
        holder.iconView.setMinimumHeight(height);
        holder.titleView.setText(city.zoneId);
    }

    @Override
    public HelpDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.help_detail_item_layout, null);

        return new HelpDetailViewHolder(v);
    }
}
