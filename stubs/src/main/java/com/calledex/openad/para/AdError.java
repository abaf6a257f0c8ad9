// Stand-in for the calledex open ad SDK (com.calledex.openad), an ad service that is not rebuilt: a failed load or render.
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
        return "AdError{" + code + ", " + message + "}";
    }
}
