/*
 * Starts a payment for a value of type T and reports the outcome to the given callback as a
 * PayResult.
 */
package com.cybemex.android.host.service.pay;

public interface PayAction<T> {
    void startPay(T t, PayCallback payCallback);

    interface PayCallback {
        void onResult(PayResult payResult);
    }
}
