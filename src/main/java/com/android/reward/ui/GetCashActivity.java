/*
 * Shows the cached user's coin balance and a three-column grid of exchange rates, lets the user
 * pick one, and submits a cash-out order for it. initView fills the header from the local
 * database, then either applies rates already cached there or fetches them from the server. A
 * fetch stores the rates and posts event 30, or 31 on error, and onNotifyMainThread handles both
 * by re-reading the database on the main thread. selectedRate is shared by the adapter, the coin
 * label and commitCashOrder, and is replaced whenever rates are applied or a grid item is tapped.
 * A successful order deducts the rate's coins from the cached user and posts event 34.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.adapter.GetCashAdapter;
import com.android.reward.base.BaseActivity;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.ExchangeRate;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.DateUtil;
import com.android.reward.util.DialogUtil;
import com.android.reward.util.DisplayUtil;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.SPUtils;
import com.android.reward.util.SpaceItemDecoration;
import com.android.reward.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.logging.core.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetCashActivity extends BaseActivity {
    @BindView(R2.id.tv_totalcoin)
    TextView tvTotalcoin;
    @BindView(R2.id.btn_get_record)
    TextView btnGetRecord;
    @BindView(R2.id.img_wxicon)
    ImageView imgWxicon;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_wantCoin) TextView tvWantCoin;
    @BindView(R2.id.btn_getCash) Button btnGetCash;
    GetCashAdapter adapter;
    /**
     * Starts as a fresh ExchangeRate so it is never null; it is replaced by the first rate when
     * rates are applied and by each tapped item.
     */
    ExchangeRate selectedRate = new ExchangeRate();
    List<ExchangeRate> exchangeRates = new ArrayList<>();
    /**
     * Created on first use by whichever of initView, onNotifyMainThread or the fetch callback
     * reaches it first.
     */
    RewardDbHelp rewardDbHelp;
    /**
     * Null when no user is stored, and then the cash-out button ignores taps.
     */
    AppUser appUser;

    @Override
    protected void onNotifyMainThread(ValueHolder event) {
        // 30: exchange rates were stored, 31: loading them failed
        if(event.getType() == 30 ||
                event.getType() == 31){
            if(rewardDbHelp == null) rewardDbHelp = new RewardDbHelperImpl();
            // Rates are re-read from the database rather than taken from the event, so event 31
            // still shows any rates cached earlier; only an empty table gives the network-error
            // toast.
            List<ExchangeRate> rates = rewardDbHelp.queryExchangeRate();
            if(rates != null && rates.size() > 0){
                applyExchangeRates(rates);
            }else{
                ToastUtil.showToast(R.string.net_error);
            }
        }
    }


    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,GetCashActivity.class));
    }

    /**
     * Makes the first rate the default selection, shows its coin cost, and gives the adapter both
     * the selection and the list. Every caller passes a non-empty list, so get(0) always has an
     * element.
     */
    private void applyExchangeRates(List<ExchangeRate> rates) {
        selectedRate = rates.get(0);
        tvWantCoin.setText(String.valueOf(selectedRate.getGoldNum()));
        adapter.setSelectedRate(selectedRate);
        if (adapter != null) {
            adapter.replaceData(rates);
        }
    }

    @Override
    public void initView() {
        titleView.setText(R.string.get_cash);
        if(rewardDbHelp == null) rewardDbHelp = new RewardDbHelperImpl();
        // With no cached user the header keeps its layout defaults.
        appUser = rewardDbHelp.queryAppUser();
        if(appUser != null){
            tvNickname.setText(appUser.getUserName());
            // The avatar is loaded with a circle crop, and shap_nick_bg shows until the image
            // arrives.
            Glide.with(this).load(appUser.getUserImg()).circleCrop().placeholder(R.drawable.shap_nick_bg).into(imgWxicon);
            tvTotalcoin.setText(String.valueOf(appUser.getUsableGoldNum()));
        }

        btnGetRecord.setOnClickListener(v-> CashRecordActivity.start(this));
        // With no cached user or no loaded rates, a tap does nothing. A rate costing more coins than the cached
        // balance only shows a toast and sends no request. The server can still refuse the order
        // with the codes handled in commitCashOrder.
        btnGetCash.setOnClickListener(v->{
            if(appUser == null) return;
            if(adapter == null || adapter.getData().isEmpty()) return;
            if(selectedRate.getGoldNum() > appUser.getUsableGoldNum()){
                ToastUtil.showToast(R.string.get_coin_insufficient);
                return;
            }
            commitCashOrder();
        });


        // Three columns with vertical scrolling; 16 is passed to SpaceItemDecoration as the
        // spacing between items.
        DisplayUtil.configRecyclerView(recycler,new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        recycler.addItemDecoration(new SpaceItemDecoration(16));
        // The adapter starts empty with the placeholder selection, and it must exist before
        // applyExchangeRates runs further down.
        adapter = new GetCashAdapter(exchangeRates,selectedRate);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This listener's adapter parameter shadows the field, so the field is reached
                // through GetCashActivity.this.
                ExchangeRate temp = (ExchangeRate) adapter.getData().get(position);
                selectedRate = temp;
                GetCashActivity.this.adapter.setSelectedRate(temp);
                // A full refresh, so every cell redraws against the new selection.
                GetCashActivity.this.adapter.notifyDataSetChanged();
                tvWantCoin.setText(String.valueOf(temp.getGoldNum()));
            }
        });
        // Cached rates are reused only when the stored query_task_date equals
        // DateUtil.getCurrDay(). Otherwise, or when the table is empty, the rates are fetched
        // again.
        String last_date = (String) SPUtils.get(this,"query_task_date","");
        List<ExchangeRate> rates = rewardDbHelp.queryExchangeRate();
        if(rates!= null && rates.size() > 0&&DateUtil.getCurrDay().equals(last_date)){
            applyExchangeRates(rates);
        }else{
            AppLogger.e("queryRate");
            loadExchangeRates();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_cash);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Requests the rate list with an empty parameter map. The rates reach the screen only through
     * the database and event 30, never directly from this callback.
     */
    private void loadExchangeRates() {
        String productId = String.valueOf(selectedRate.getProductId());
        Map<String, Object> params = new HashMap<>();
        JSONObject newObject = JsonParams.buildJsonParams(params);
        AppLogger.e("json",newObject.toString());
        // buildParams returns a pair whose second element is itself a pair. Its three values
        // become the request's arguments in the order first, second.first, second.second.
        Pair<?, ?> pair = ParamsBuilder.buildParams(newObject.toString());
        Pair<?, ?> p = (Pair<?, ?>) pair.second;
        ApiClient.getInstance().getApi().getInfoList(
                pair.first.toString(), p.first.toString(), p.second.toString()).enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onError(int code, String message) {
                EventPoster.post(31);
            }

            @Override
            public void onSuccess(BaseResponseModel<String> models) {
                List<ExchangeRate> rates = new Gson().fromJson(models.getData(), new TypeToken<List<ExchangeRate>>() {
                }.getType());
                // A non-empty list is stored and announced. A null or empty list shows a toast
                // only for error code 1001; any other code does nothing.
                if(rates != null && rates.size() > 0){
                    if(rewardDbHelp == null) rewardDbHelp = new RewardDbHelperImpl();
                    rewardDbHelp.insertExchangeRate(rates);
                    EventPoster.post(30);
                }else if (models.getError_code() == 1001) {
                    ToastUtil.showToast(R.string.paramet_null);
                }
            }
        });
    }

    /**
     * Submits an order for selectedRate's productId. If the reason is "success", it updates the
     * balance and shows dialog_get_cash as inflated. Any other reason shows the toast for a known
     * error code, if there is one, and then the same dialog switched to the failure text and icon.
     */
    private void commitCashOrder() {
        String productId = String.valueOf(selectedRate.getProductId());
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);

        JSONObject newObject = JsonParams.buildJsonParams(params);
        AppLogger.e("json",newObject.toString());
        Pair<?, ?> pair = ParamsBuilder.buildParams(newObject.toString());
        Pair<?, ?> p = (Pair<?, ?>) pair.second;
        ApiClient.getInstance().getApi().addCashInfo(
                pair.first.toString(), p.first.toString(), p.second.toString()).enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(BaseResponseModel<String> models) {
                View view = LayoutInflater.from(GetCashActivity.this).inflate(R.layout.dialog_get_cash, null);
                if(models.getReason().equals("success")){
                    // Local balance changes only after the server reports success. For example, a
                    // balance of 500 and a 300-coin rate leave 200, which is saved and shown.
                    appUser.setUsableGoldNum(appUser.getUsableGoldNum()-selectedRate.getGoldNum());
                    rewardDbHelp.updateAppUser(appUser);
                    tvTotalcoin.setText(""+appUser.getUsableGoldNum());
                    EventPoster.post(34);
                    DialogUtil.showTips(GetCashActivity.this, view, view.findViewById(R.id.btn_ok),view.findViewById(R.id.btn_detail), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog.cancel();
                        }
                    },1);
                    // Returns so the failure restyling below never touches the success dialog.
                    return;
                }
               else {
                   // Codes other than 1001, 1003, 1004 and 999 show no toast, only the failure
                   // dialog.
                   if (models.getError_code() == 1001) {
                    ToastUtil.showToast(R.string.paramet_isnull);
                } else if (models.getError_code() == 1003) {
                    ToastUtil.showToast(R.string.one_day_count);
                }else if (models.getError_code() == 1004) {
                    ToastUtil.showToast(R.string.get_coin_insufficient);
                } else if(models.getError_code() == 999){
                       ToastUtil.showToast(R.string.not_new_user);
                   }

               }
                TextView desc = view.findViewById(R.id.tv_desc);
                desc.setText(R.string.commit_order_fail);
                ImageView img_icon = view.findViewById(R.id.img_icon);
                img_icon.setImageResource(R.mipmap.icon_fail);
                DialogUtil.showTips(GetCashActivity.this, view, view.findViewById(R.id.btn_ok),view.findViewById(R.id.btn_detail), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.cancel();
                    }
                },1);
            }
        });
    }
}
