/*
 * Shows cash-out records in a list, binding each CashRecordBean's time, gold amount, cash amount
 * and status into an item_cash_record row through a Butter Knife bound ViewHolder.
 */
package com.android.reward.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.bean.CashRecordBean;
import com.android.reward.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CashRecordAdapter extends BaseQuickAdapter<CashRecordBean, CashRecordAdapter.ViewHolder> {

    public CashRecordAdapter(List<CashRecordBean> data) {
        super(R.layout.item_cash_record, data);
    }

    @Override
    protected void convert(@NonNull ViewHolder helper, CashRecordBean item) {
        helper.tvDate.setText(DateUtil.formatDate(item.getCreateTime(), DateUtil.FormatType.yyyyMMddHHmmss));
        // Numbers go through String.valueOf so setText gets text rather than an int, which
        // TextView would treat as a resource id.
        helper.tvCoin.setText(String.valueOf(item.getGoldNum()));
        helper.tvCash.setText(String.valueOf(item.getCashNum()));
        helper.tvStatus.setText(item.getCashStatus());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_date)
        TextView tvDate;
        @BindView(R2.id.tv_coin)
        TextView tvCoin;
        @BindView(R2.id.tv_cash)
        TextView tvCash;
        @BindView(R2.id.tv_status)
        TextView tvStatus;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated CashRecordAdapter$ViewHolder_ViewBinding, so the fields are
            // filled before convert uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
