/*
 * Generic response envelope that Gson fills, holding a result code, a reason message, an error
 * code and a result payload of type T.
 */
package com.cybemex.android.host.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * 请求基类
 *
 */

public class BaseModel<T> {

    /**
     * resultCode keeps its -1 default when neither id nor resultcode appears in the response, so
     * an absent code never equals this value.
     */
    public static final int SUCCESS = 200;

    /**
     * 后台返回的key为id,兼容resultcode
     */
    @SerializedName(value = "id", alternate = "resultcode")
    public int resultCode = -1;
    /**
     * 返回的错误信息
     */
    public String reason;
    /**
     * 返回的结果
     */
    public T result;
    /**
     * Read from the error_code key and left at 0 when the response has no such key.
     */
    @SerializedName("error_code")
    public int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The result is printed through its own toString, and a null result prints as null.
     */
    @Override
    public String toString() {
        return "BaseModel{" +
                "resultCode=" + resultCode +
                ", reason='" + reason + '\'' +
                ", result=" + result +
                ", errorCode=" + errorCode +
                '}';
    }
}
