/*
 * Loads the two data sets of the noise home screen through ApiService and hands the outcome to a
 * WhiteNoiseView. Each fetch first tells the view it started, then sends the common request
 * parameters plus the user id, encrypted as one string. On return it calls the view's success
 * method with the unwrapped result, or its failure method with the code and message. The two
 * fetches are independent: nothing in this class orders them, so their callbacks may arrive in
 * either order.
 */
package com.calvofen.lockscreenclock.presenter;

import android.content.Context;

import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.NavigationModel;
import com.calvofen.lockscreenclock.model.WhiteNoiseListModel;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 白噪音首页：先取导航（横幅、金刚区 navigation/infos），再取分组列表（appWhiteNoises/homeinfos）。
 */
public class WhiteNoisePresenter {

    /**
     * Used only to build the common request parameters.
     */
    private Context mContext;
    private WhiteNoiseView mView;

    public WhiteNoisePresenter(Context context, WhiteNoiseView view) {
        this.mContext = context;
        this.mView = view;
    }

    public void fetchWhiteNoiseNavigation() {
        // Called synchronously before the request is queued, so a loading state is set before any
        // result can arrive.
        mView.onFetchWhiteNoiseNavigationStart();
        RetrofitManager.getInstance().create(ApiService.class)
                .getNavigationInfos(RequestSupport.encrypt(buildParams().toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<NavigationModel>>() {
                    @Override
                    public void onSuccess(ExtraDataModel<NavigationModel> data) {
                        // A null response wrapper becomes a null model, so the view's success
                        // method must accept null.
                        mView.onFetchWhiteNoiseNavigationSuccess(data != null ? data.getResult() : null);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mView.onFetchWhiteNoiseNavigationFailed(code, msg);
                    }
                });
    }

    public void fetchWhiteNoiseList() {
        mView.onFetchWhiteNoiseStart();
        RetrofitManager.getInstance().create(ApiService.class)
                .getNoiseHomeInfos(RequestSupport.encrypt(buildParams().toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<List<WhiteNoiseListModel>>>() {
                    @Override
                    public void onSuccess(ExtraDataModel<List<WhiteNoiseListModel>> data) {
                        // Same null handling as the navigation call: the view may receive a null
                        // list.
                        mView.onFetchWhiteNoiseSuccess(data != null ? data.getResult() : null);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mView.onFetchWhiteNoiseFailed(code, msg);
                    }
                });
    }

    /**
     * Built fresh for each request, so the user id is read at call time, not when the presenter
     * was created.
     */
    private JsonObject buildParams() {
        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("userId", UserManager.getInstance().getUserId());
        return params;
    }
}
