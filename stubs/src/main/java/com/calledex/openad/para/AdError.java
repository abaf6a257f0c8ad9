/*
 * Stand-in for the OpenAd aggregation SDK (com.calledex.openad), which no registry here serves: why
 * an ad failed.
 */
package com.calledex.openad.para;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError[" + code + ", " + message + "]";
    }
}
