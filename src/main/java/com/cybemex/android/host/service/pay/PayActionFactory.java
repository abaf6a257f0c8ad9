/*
 * Creates a PayAction of type T from an activity.
 */
package com.cybemex.android.host.service.pay;

import android.app.Activity;

public interface PayActionFactory<T> {
    PayAction<T> createPayAction(Activity activity);
}
