/*
 * Shows the user's cash records, fetched from the server, in a RecyclerView under a header row.
 * initView creates the adapter over the records list and calls loadRecords. loadRecords needs a
 * stored app user and requests page 1. It then decodes the JSON string in the response data with
 * Gson and appends the entries before notifying the adapter. No later page is ever requested.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.adapter.CashRecordAdapter;
import com.android.reward.base.BaseActivity;
import com.android.reward.bean.CashRecordBean;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.DisplayUtil;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CashRecordActivity extends BaseActivity {
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    List<CashRecordBean> records = new ArrayList<>();
    CashRecordAdapter adapter;

    /**
     * Without a stored app user it shows the not-logged-in toast and sends no request.
     */
    private void loadRecords() {
        RewardDbHelperImpl dbHelper = new RewardDbHelperImpl();
        if (dbHelper.queryAppUser() == null) {
            ToastUtil.showToast(R.string.user_not_login);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        // The params map, here only pageNo 1, becomes a JSON object. ParamsBuilder turns its text
        // into a Pair; the first value and the nested Pair's two values are the three strings the
        // call takes.
        JSONObject paramObject = JsonParams.buildJsonParams(params);
        Logger.e("json", paramObject.toString());
        Pair pair = ParamsBuilder.buildParams(paramObject.toString());
        Pair paramsPair = (Pair) pair.second;
        ApiClient.getInstance().getApi().searchUserCashRun(pair.first.toString(), paramsPair.first.toString(), paramsPair.second.toString())
                .enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onError(int code, String currCall) {
                ToastUtil.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(BaseResponseModel<String> d) {
                String data = d.getData();
                Gson gson = new Gson();
                // The response data is itself a JSON array string. The TypeToken keeps the
                // CashRecordBean element type, which generic erasure would otherwise lose.
                Type type = new TypeToken<List<CashRecordBean>>() {
                }.getType();
                List<CashRecordBean> cashRecordBeans = gson.fromJson(data, type);
                // A null or empty list, or a missing adapter, leaves the screen unchanged. New
                // entries are appended after earlier ones, not swapped in.
                if (cashRecordBeans != null && cashRecordBeans.size() > 0 && adapter != null) {
                    records.addAll(cashRecordBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CashRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        titleView.setText(R.string.get_cash_record);
        // Inflated with a null parent, so the inflater does not apply layout params from the
        // header's root element.
        View headerView = getLayoutInflater().inflate(R.layout.item_cash_record_header, null);
        DisplayUtil.configRecyclerView(recycler, new LinearLayoutManager(this));
        adapter = new CashRecordAdapter(records);
        recycler.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        // Called after the adapter exists, so the callback's null check on adapter passes.
        loadRecords();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cashrecord);
        unbinder = ButterKnife.bind(this);

    }
}
