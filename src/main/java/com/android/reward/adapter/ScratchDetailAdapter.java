/*
 * Shows a list of image addresses as scratch detail rows, each loaded into the row's image view.
 * ButterKnife fills imgBg in the holder's constructor, so convert can use the field directly.
 */
package com.android.reward.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScratchDetailAdapter extends BaseQuickAdapter<String , ScratchDetailAdapter.ViewHolder> {

    public ScratchDetailAdapter(List<String> data) {
        super(R.layout.item_scratch_img, data);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, String item) {
        // Each string goes to Glide as-is and is center-cropped. A new request on the same view
        // replaces any earlier one from a recycled row.
        Glide.with(mContext).load(item).centerCrop().into(holder.imgBg);
    }

    class ViewHolder extends BaseViewHolder{

        @BindView(R2.id.img_bg)
        ImageView imgBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
