/*
 * Shows a list of recommended apps. init builds an empty adapter and list, and loadData requests
 * the list with a fixed client number, wrapped in the server envelope from ParamsBuilder. On reply
 * the data string is parsed with Gson into DownloadBean items. The page status moves from loading
 * to network error, no content or OK, and each callback checks canUpdateUi before touching the
 * page. A tap on a row hands that app's package name to MarketUtils.jumpMarket.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.bean.DownloadBean;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.ParamsBuilder;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.utils.MarketUtils;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐应用：下载中心的应用列表（appDown/getAppList），点一行打开应用市场的详情页。
 */
public class ApplicationRecommendActivity extends CustomToolBarActivity {

    /**
     * Created in init with no data and filled by loadData's success path, so init must run before
     * the reply arrives.
     */
    private CommonAdapter<DownloadBean> mAdapter;

    public static void startActivity(Context context) {
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        Intent intent = new Intent(context, ApplicationRecommendActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_application_recommend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.title_application_recommend);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<DownloadBean>(mContext, R.layout.item_application_recommend, null) {
            @Override
            protected void convert(ViewHolder holder, DownloadBean app) {
                // Each row shows the app name and, as its intro line, the appState text.
                holder.setText(R.id.tv_app_name, app.getAppName());
                holder.setText(R.id.tv_app_intro, app.getAppState());
            }
        };
        // The listener gives the item untyped, so it is cast back to DownloadBean.
        mAdapter.setOnItemClickListener((parent, view, app, position) ->
                MarketUtils.jumpMarket(mContext, ((DownloadBean) app).getPackageName()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // Loading is shown before the request and stays until one of the callbacks replaces it.
        onPageLoadingStatus(LoadCompleteType.LOADING);
        Map<String, String> params = new HashMap<>();
        params.put("clientNumber", "gn_app_3");
        // buildParams returns (check, (key, data)); the inner pair is unpacked next, and the three
        // strings go to getAppList in that order.
        Pair pair = ParamsBuilder.buildParams(JsonParams.buildJsonParams(params).toString());
        Pair paramsPair = (Pair) pair.second;
        ApiClient.getInstance().getApi()
                .getAppList(pair.first.toString(), paramsPair.first.toString(), paramsPair.second.toString())
                .enqueue(new BaseCallback<BaseResponseModel<String>>() {
                    @Override
                    public void onError(int code, String message) {
                        // Skips UI work once the page can no longer be updated, e.g. after it has
                        // finished.
                        if (canUpdateUi()) {
                            onPageLoadingStatus(LoadCompleteType.NETWOEKERROR);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseModel<String> response) {
                        if (!canUpdateUi()) {
                            return;
                        }
                        // data holds a JSON array as a string; the TypeToken keeps the
                        // List<DownloadBean> element type, which a plain List class would lose to
                        // erasure.
                        List<DownloadBean> apps = new Gson().fromJson(response.getData(),
                                new TypeToken<List<DownloadBean>>() {
                                }.getType());
                        if (CollectionUtils.isEmpty(apps)) {
                            // An empty list shows the no-content state and leaves the adapter as
                            // it was.
                            onPageLoadingStatus(LoadCompleteType.NOCONTENT);
                            return;
                        }
                        onPageLoadingStatus(LoadCompleteType.OK);
                        mAdapter.setData(apps);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
