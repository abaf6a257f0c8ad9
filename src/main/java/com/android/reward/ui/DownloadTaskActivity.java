/*
 * Lists the downloadable apps the server returns for client number gn_app_3. initView attaches a
 * DownloadAdapter to the downloads list and calls loadDownloads. Its callback decodes the response
 * data with Gson, appends the entries and has the adapter reload its tasks. onResume redraws a
 * non-empty list, and onDestroy has the adapter cancel all its tasks.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.adapter.DownloadAdapter;
import com.android.reward.base.BaseActivity;
import com.android.reward.bean.DownloadBean;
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

public class DownloadTaskActivity extends BaseActivity {
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    List<DownloadBean> downloads = new ArrayList<>();
    DownloadAdapter adapter;

    private void loadDownloads() {
        // The only request field is the client number. It is serialized to JSON, then split by
        // ParamsBuilder into the three strings getAppList takes, as in the cash record request.
        Map<String, String> params = new HashMap<>();
        params.put("clientNumber", "gn_app_3");
        JSONObject paramObject = JsonParams.buildJsonParams(params);
        Logger.e("json", paramObject.toString());
        Pair pair = ParamsBuilder.buildParams(paramObject.toString());
        Pair paramsPair = (Pair) pair.second;
        ApiClient.getInstance().getApi()
                .getAppList(
                        pair.first.toString(),
                        paramsPair.first.toString(),
                        paramsPair.second.toString()
                )
                .enqueue(new BaseCallback<BaseResponseModel<String>>() {
            @Override
            public void onError(int code, String currCall) {
                ToastUtil.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(BaseResponseModel<String> obj) {
                String data = obj.getData();
                Gson gson = new Gson();
                // Same decoding as the cash record list: data is a JSON array string turned into
                // DownloadBean objects.
                Type type = new TypeToken<List<DownloadBean>>() {
                }.getType();
                List<DownloadBean> downloadBeans = gson.fromJson(data, type);
                // Only a non-empty list with an adapter in place is appended, and then reloadTasks
                // is called rather than notifyDataSetChanged.
                if (downloadBeans != null && downloadBeans.size() > 0 && adapter != null) {
                    downloads.addAll(downloadBeans);
                    adapter.reloadTasks();
                }
            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DownloadTaskActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        titleView.setText(R.string.download_task);
        DisplayUtil.configRecyclerView(recycler, new LinearLayoutManager(this));
        adapter = new DownloadAdapter(downloads);
        recycler.setAdapter(adapter);
        loadDownloads();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_download);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null adapter here means initView never ran, so there are no tasks to cancel.
        if (adapter != null) {
            adapter.cancelAllTasks();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen rebinds the visible rows; with no entries yet, there is
        // nothing to redraw.
        if (adapter != null && downloads.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }
}
