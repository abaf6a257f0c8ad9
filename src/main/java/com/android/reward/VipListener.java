/*
 * Lets a host report VIP status and handle a VIP request click.
 */
package com.android.reward;

public interface VipListener {
    boolean isVip();

    void onVipGetClick();
}
