/*
 * Turns Retrofit's response and failure callbacks into one success hook and one error hook for
 * subclasses. Transport failures, a null response, HTTP 500 and any exception thrown while reading
 * the response all go to onAbsError. Any other status reaches onAbsSuccess with Retrofit's body,
 * which is null for non-2xx codes. The exception is 405, whose error body text is parsed with Gson
 * into the type the concrete subclass binds to T, found by walking its generic superclasses.
 */
package com.cybemex.android.http;

import android.util.Log;

import com.cybemex.android.http.exception.HttpException;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * abstract class callback for retrofit request
 * @param <T> data type
 */
public abstract class HttpCallback<T> implements Callback<T> {

    private static final String TAG = "AbsCallback";

    /**
     * Gets Retrofit's parsed body, or for a 405 the error body parsed as T; it can be null.
     */
    public abstract void onAbsSuccess(T response);

    public abstract void onAbsError(Call<T> call, Throwable t);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onAbsError(call, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // A null response is reported as an HttpException with code 9999 instead of failing on
        // body().
        if (response == null) {
            onAbsError(call, new HttpException(9999, "网络请求异常, response is null"));
            return;
        }
        try {
            T body = response.body();
            int code = response.code();
            // 500 is checked first and returns, so nothing reaches onAbsSuccess for it, not even
            // null.
            if (500 == code) {
                onAbsError(call, new HttpException(500, "Internal Server Error"));
                return;
            }
            // For 405 the payload is only in errorBody. Reading it as a string consumes the
            // stream. Read or parse errors fall through to the catch below.
            if(405==code){
                String string = response.errorBody().string();
                String errorString = string.trim();
                Gson gson = new Gson();
                Type type = bodyType();
                body = gson.fromJson(errorString, type);
            }
            onAbsSuccess(body);
        } catch (Exception e) {
            // getMessage() can be null, and String.valueOf turns that into the text "null" so the
            // log call always gets a string.
            Log.e(TAG, String.valueOf(e.getMessage()));
            onAbsError(call, e);
        }
    }

    /**
     * Falls back to Object.class when no superclass binds T to a concrete type, as with a raw
     * subclass. Gson then builds plain maps and lists instead of T.
     */
    private Type bodyType() {
        // T is the first type argument, walking up from the concrete class, that is not itself a
        // type variable, e.g. ExtraDataModel<X> in new ResponseCallBack<ExtraDataModel<X>>() {}.
        for (Class<?> cls = getClass(); cls != HttpCallback.class; cls = cls.getSuperclass()) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                // Only the first type argument is checked, so any generic class between the
                // subclass and HttpCallback must pass the callback type as its first argument.
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }
}
