package com.cybemex.android.host.http;

import com.cybemex.android.host.R;
import com.cybemex.android.host.http.model.BaseModel;
import com.cybemex.android.host.util.ResourceUtil;
import com.cybemex.android.http.HttpCallback;
import com.cybemex.android.http.exception.HttpException;

import java.io.IOException;

import retrofit2.Call;

/**
 * A reply whose resultCode is BaseModel.SUCCESS goes to onSuccess; any other reply, an empty one
 * and a failed request go to onError with the code and reason (the reply too, where there is one);
 * a failed connection's reason is the app's own no-connection text, which the callers toast.
 */
public abstract class ResponseCallBack<T extends BaseModel> extends HttpCallback<T> {

    public abstract void onSuccess(T response);

    public void onError(int code, String msg) {
    }

    protected void onError(int code, String msg, T extraData) {
        onError(code, msg);
    }

    @Override
    public void onAbsSuccess(T response) {
        if (response == null) {
            onError(-1, "网络请求异常", null);
        } else if (response.getResultCode() == BaseModel.SUCCESS) {
            onSuccess(response);
        } else {
            onError(response.getResultCode(), response.getReason(), response);
        }
    }

    @Override
    public void onAbsError(Call<T> call, Throwable t) {
        int code = t instanceof HttpException ? ((HttpException) t).getCode() : -1;
        onError(code, t instanceof IOException ? ResourceUtil.getString(R.string.no_connection) : t.getMessage(), null);
    }
}
