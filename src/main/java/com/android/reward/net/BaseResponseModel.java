/*
 * Gson-mapped response envelope. The server sends an encoded result together with check and key,
 * which BaseCallback decodes into data. resultcode, error_code and reason carry the status.
 */
package com.android.reward.net;

import java.io.Serializable;

/**
 * Base请求结果实体类
 */
public class BaseResponseModel<T> implements Serializable {

    //实体Class对象
    private T data;
    //请求结果信息
    private int resultcode;
    /**
     * This is the still-encoded payload. data stays null until a caller sets it, as BaseCallback
     * does.
     */
    private String result;
    private int error_code;
    private String reason;

    private String check;
    private String key;
    //请求数据成功的状态码
    int RequestSuccess = 0;

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * True when error_code is 0. resultcode is ignored here, unlike in BaseCallback, which accepts
     * either code.
     */
    public boolean isSuccess() {
        return error_code == RequestSuccess;
    }
}
