/*
 * Turns Retrofit callbacks into onSuccess or onError for subclasses. HTTP 500 becomes an error,
 * and a 405 error body is parsed as the response type. For a BaseResponseModel body, data is
 * filled from check, key and result through ParamsBuilder.deconstruct, and the result and error
 * codes are read. Error code 2001 opens the login tip screen and posts event 24 instead of calling
 * either callback. Transport failures and exceptions both end in onError with -1.
 */
package com.android.reward.net;

import android.os.Handler;

import com.android.reward.R;
import com.android.reward.event.EventPoster;
import com.android.reward.ui.TipLoginActivity;
import com.android.reward.util.ConfigInit;
import com.android.reward.util.ParamsBuilder;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import common.logging.core.AppLogger;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 网络结果封装
 */
public abstract class BaseCallback<T> implements Callback<T> {

    private static final String TAG = "h";
    private String msg = "";
    /**
     * Set from the last BaseResponseModel and kept between responses on the same instance. A body
     * that is not a model is therefore judged by earlier values, and the initial zeros count as
     * success.
     */
    private int code, errorCode;

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T t = response.body();
            int statusCode = response.code();
            if (500 == statusCode) {
                onError(500, "Internal Server Error");
                return;
            }
            // Retrofit leaves body() null for non-2xx responses, so a 405 payload is parsed from
            // errorBody. Other non-2xx codes keep a null body and reach the network-error branch.
            if (405 == statusCode) {
                ResponseBody errorBody = response.errorBody();
                String msgModel = errorBody.string().trim();
                // The type comes from the direct generic superclass. This only works when the
                // subclass names T concretely, as in new
                // BaseCallback<BaseResponseModel<String>>(){...}. Otherwise the cast throws and
                // the catch reports onError(-1, ...).
                t = new Gson().fromJson(msgModel, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            }
            BaseResponseModel tempModel;
            if (null != t) {
                if (t instanceof BaseResponseModel) {
                    tempModel = (BaseResponseModel<T>) t;
                    tempModel.setData(ParamsBuilder.deconstruct(tempModel.getCheck(), tempModel.getKey(), tempModel.getResult()));
                    code = tempModel.getResultcode();
                    errorCode = tempModel.getError_code();
                    msg = tempModel.getReason();
                    if (2001 == errorCode) {
                        TipLoginActivity.start(ConfigInit.getApplication(), ConfigInit.getApplication().getResources().getString(R.string.account_logouted));
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                EventPoster.post(24);
                            }
                        };
                        // A delay of 0 queues event 24 to run after this callback returns, on the
                        // looper of the thread that created the Handler.
                        handler.postDelayed(runnable, 0);
                        return;
                    }
                }
                // onError is called only when both codes differ from their success values. For
                // example, resultcode 500 with error_code 0 still reaches onSuccess.
                if (200 != code && 0 != errorCode) {
                    onError(code, msg);
                } else {
                    onSuccess(t);
                }
            } else {
                onError(-1, "网络出错");
            }
        } catch (Exception e) {
            AppLogger.tag(TAG).print(e.getMessage());
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Both branches report the same message, and only the connected case logs the throwable.
        if (!NetworkChecker.isConnected(ConfigInit.getApplication())) {
            onError(-1, "网络出错");
        } else {
            onError(-1, "网络出错");
            AppLogger.log(TAG, "onFailure方法：" + t.getMessage());
        }
    }
}
