/*
 * Routes payment requests by type name to factories that build PayAction objects, and holds the
 * one pending PayCallback shared by a payment flow. init must run first, because it creates the
 * factory map and loads the WeChat factory by class name. WxPayAction calls setCallback before
 * sending, and WXPayEntryActivity later calls getCallback, delivers the result and hands the same
 * instance to removeCallback.
 */
package com.cybemex.android.pay.wxpay;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybemex.android.host.service.pay.IThirdPayService;
import com.cybemex.android.host.service.pay.PayAction;
import com.cybemex.android.host.service.pay.PayActionFactory;

@Route(path = "/thirdPay/service")
public class ThirdPayServiceImpl implements IThirdPayService {

    /**
     * Single slot: each setCallback replaces what was stored, so only the most recent payment's
     * callback can be delivered.
     */
    private PayAction.PayCallback payCallback;
    private ArrayMap<String, PayActionFactory> factories;

    /**
     * Quietly skips a null factory or a call made before init created the map; a repeated key
     * replaces the earlier factory.
     */
    private void putFactory(String payType, PayActionFactory factory) {
        if (factory != null && factories != null) {
            factories.put(payType, factory);
        }
    }

    /**
     * Instantiates through the public no-argument constructor; a missing class, a failing
     * constructor or a class that is not a PayActionFactory is printed and yields null.
     */
    private PayActionFactory createFactory(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
            return (PayActionFactory) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void registerDefaultFactories() {
        PayActionFactory wxPayFactory = createFactory("com.cybemex.android.pay.wxpay.WXPayActionFactory");
        if (wxPayFactory != null) {
            putFactory("WxPay", wxPayFactory);
        }
    }

    @Override
    public PayAction createAction(Activity activity, String payType) {
        // Fails if init has not run, since factories is still null; an unregistered payType yields
        // null rather than an error.
        PayActionFactory factory = factories.get(payType);
        if (factory != null) {
            return factory.createPayAction(activity);
        }
        return null;
    }

    @Override
    public void removeCallback(PayAction.PayCallback callback) {
        // Compared by identity, so clearing with an older callback leaves a newer one set by a
        // later payment in place.
        if (payCallback == callback) {
            payCallback = null;
        }
    }

    @Override
    public void init(Context context) {
        // Each init starts a fresh map, dropping any factories registered earlier.
        factories = new ArrayMap<String, PayActionFactory>();
        registerDefaultFactories();
    }

    @Override
    public void setCallback(PayAction.PayCallback callback) {
        this.payCallback = callback;
    }

    @Override
    public PayAction.PayCallback getCallback() {
        return payCallback;
    }
}
