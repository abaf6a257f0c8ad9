/*
 * List adapter that draws each color string as a rounded swatch and marks one selected position
 * with a check view. convert parses the string with Color.parseColor, so values such as "#FF0000"
 * work, and a parse error silently skips the rest of that item's binding. The selected position is
 * stored here and compared with each holder's position during binding.
 */
package com.calvofen.lockscreenclock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.util.DensityUtils;

import java.util.List;

public class ColorAdapter extends CommonAdapter<String> {

    /**
     * -1 means no selection, since no item position equals it.
     */
    private int mSelectedPosition = -1;

    public ColorAdapter(Context context, int layoutRes, List<String> datas) {
        super(context, layoutRes, datas);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    protected void convert(ViewHolder holder, String data) {
        if (TextUtils.isEmpty(data)){
            return;
        }

        try {
            GradientDrawable dr = new GradientDrawable();
            int color = Color.parseColor(data);
            dr.setColor(color);
            // A 6 dp corner radius converted to pixels for the current screen density.
            float radius = DensityUtils.dp2px(mContext, 6.0F);
            dr.setCornerRadius(radius);
            holder.getView(R.id.view_color).setBackground(dr);

            holder.setVisible(R.id.iv_select, holder.getItemPosition() == mSelectedPosition);
        } catch (Exception ignored) {
        }
    }

    public void setSelectedItem(int position){
        setSelectedItem(position, true);
    }

    /**
     * With notiy false, the check mark moves only when items are bound again later.
     */
    public void setSelectedItem(int position, boolean notiy){
        mSelectedPosition = position;
        if (notiy){
            notifyDataSetChanged();
        }
    }
}
