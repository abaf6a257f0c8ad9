/*
 * Shows ExchangeRate options as cash-out rows, each with its cash amount and the coins it costs,
 * and highlights the row matching the selected rate. The selection lives in selectedRate, given at
 * construction and replaceable through setSelectedRate. convert reads it only when a row is bound,
 * so a changed selection appears only on rows bound again afterwards.
 */
package com.android.reward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.dao.ExchangeRate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GetCashAdapter extends BaseQuickAdapter<ExchangeRate, GetCashAdapter.ViewHolder> {

    /**
     * May be null, in which case no row gets the checked frame.
     */
    ExchangeRate selectedRate;

    public GetCashAdapter(List<ExchangeRate> data, ExchangeRate selectedRate) {
        super(R.layout.item_coin_exchange, data);
        this.selectedRate = selectedRate;
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, ExchangeRate item) {

        /**
         * 兑换提现
         */
        holder.tvCheckcash.setText(mContext.getResources().getString(
                R.string.tv_many_money, item.getCashNum()));

        /**
         * 目标金币
         */
        holder.tvWantcoin.setText(mContext.getResources().getString(
                R.string.tv_many_coin, item.getGoldNum()));

        /**
         * 选中状态
         */
        if (getSelectedRate() == null || item.getCashNum() != getSelectedRate().getCashNum()){
            // Rows are matched by cash amount, not by object: with a selected rate of cash 5,
            // every item whose cash is 5 gets the checked frame and all others get the default
            // one.
            holder.llItem.setBackground(holder.itemView.getResources().getDrawable(R.drawable.shap_check_default));
        }else {
            holder.llItem.setBackground(holder.itemView.getResources().getDrawable(R.drawable.icon_check_rect));
        }

        /**
         * 提现金额为1时使用单独的背景
         */
        if (item.getCashNum() == 1){
            // Both branches set a background, so a recycled holder never keeps the special
            // background from an earlier item whose cash was 1.
            holder.imgFirstBg.setBackground(holder.itemView.getResources().getDrawable(R.drawable.icon_firstcash_bg));
        }else {
            holder.imgFirstBg.setBackground(holder.itemView.getResources().getDrawable(R.drawable.shap_first_bg));
        }
    }

    public ExchangeRate getSelectedRate() {
        return selectedRate;
    }

    public void setSelectedRate(ExchangeRate selectedRate) {
        this.selectedRate = selectedRate;
    }

    /**
     * Its four fields are filled from the item_coin_exchange row when ButterKnife.bind runs in the
     * constructor, through GetCashAdapter$ViewHolder_ViewBinding, so they are ready before convert
     * uses them.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_checkcash)
        TextView tvCheckcash;
        @BindView(R2.id.tv_wantcoin)
        TextView tvWantcoin;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        @BindView(R2.id.img_firstbg)
        ImageView imgFirstBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
