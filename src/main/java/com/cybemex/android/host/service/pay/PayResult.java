/*
 * Mutable result passed to PayCallback.onResult; code defaults to 0 and message to null.
 */
package com.cybemex.android.host.service.pay;

public class PayResult {
    public int code;
    public String message;
}
