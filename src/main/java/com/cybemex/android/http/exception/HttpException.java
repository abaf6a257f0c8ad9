package com.cybemex.android.http.exception;

/**
 * A request that failed with an HTTP status or had no response; code is that status (9999: no
 * response).
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
