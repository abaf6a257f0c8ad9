/*
 * Shows scratch cards as rows with their coin reward; tapping an unlocked card opens its detail
 * screen. A card is locked whenever its required card count exceeds the unlocked-slot count.
 * taskType is fixed per adapter, and unlockedSlots can be replaced through its setter. convert
 * reads both on each bind, so a new slot count shows only on rows bound again.
 */
package com.android.reward.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.bean.ScratchTaskBean;
import com.android.reward.ui.ScratchDetailActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScratchTaskAdapter extends BaseQuickAdapter<ScratchTaskBean, ScratchTaskAdapter.ViewHolder> {
    /**
     * Passed unchanged to the detail screen of every card.
     */
    int taskType;
    /**
     * Compared with each card's getCardNum to decide whether that card is locked.
     */
    int unlockedSlots;

    public ScratchTaskAdapter(List<ScratchTaskBean> data, int taskType, int unlockedSlots) {
        super(R.layout.item_scratch_task, data);
        this.taskType = taskType;
        this.unlockedSlots = unlockedSlots;
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, ScratchTaskBean item) {

        /**
         * 奖励金币
         */
        holder.tvCoin.setText(holder.itemView.getContext().getString(R.string.tv_coin,item.getRewardNum()));

        Glide.with(mContext).load(item.getScratchCardImg()).centerCrop()
                .placeholder(R.mipmap.icon_scratch_default).into(holder.imgBg);

        holder.imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the fixed id 6, the reward, taskType, the card id and the first big and
                // small ticket; both ticket lists must hold at least one entry or get(0) throws on
                // tap.
                ScratchDetailActivity.start((Activity) holder.itemView.getContext(),
                        6, item.getRewardNum(), taskType, item.getId(),
                        item.getAppBigScratchTicketList().get(0),
                        item.getAppSmallScratchTicketList().get(0));
            }
        });

        // Shows the unlocked count against the card's requirement, e.g. 2 unlocked of 5 needed.
        holder.tvSlotLock.setText(holder.itemView.getContext().getResources().getString(
                R.string.slot_lock, getUnlockedSlots(), item.getCardNum()
        ));

        // With 5 unlocked, a card needing 5 hides the lock overlay; one needing 6 shows it and
        // blocks clicks.
        if (getUnlockedSlots() >= item.getCardNum()){
            holder.llLock.setVisibility(View.GONE);
        }else {
            holder.llLock.setVisibility(View.VISIBLE);
            // Must stay after setOnClickListener, which makes the view clickable again; that same
            // call re-enables a recycled row that was locked before.
            holder.imgBg.setClickable(false);
        }
    }

    public int getUnlockedSlots() {
        return unlockedSlots;
    }

    public void setUnlockedSlots(int unlockedSlots) {
        this.unlockedSlots = unlockedSlots;
    }

    class ViewHolder extends BaseViewHolder{

        @BindView(R2.id.img_bg)
        ImageView imgBg;
        @BindView(R2.id.tv_coin)
        TextView tvCoin;
        @BindView(R2.id.tv_slot_lock)
        TextView tvSlotLock;
        @BindView(R2.id.ll_lock)
        LinearLayout llLock;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
