/*
 * Tests the WxPay path of the third-party pay service from start to result. SdkInitializer
 * registers services so ServiceRouter returns ThirdPayServiceImpl. The service's action starts an
 * intent for the wxapi alias, and the manifest resolves that alias to WXPayEntryActivity. Building
 * WXPayEntryActivity from the same intent delivers one result to the stored callback and clears
 * it, so a second delivery reaches nobody.
 */
package com.cybemex.android.pay.wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.cybemex.android.host.ServiceRouter;
import com.cybemex.android.host.service.pay.IThirdPayService;
import com.cybemex.android.host.service.pay.PayAction;
import com.cybemex.android.host.service.pay.PayResult;
import com.cybemex.android.host.util.SdkInitializer;
import com.obtara.android.framework.TestApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class WxPayTest {

    @Test
    public void wechatPayAnswersUnpaidThroughWXPayEntryActivityOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // initSdk must run before the router lookup, or no pay service is registered.
        SdkInitializer.initSdk(app);
        IThirdPayService service = ServiceRouter.getInstance().getService(IThirdPayService.class);
        assertTrue(service instanceof ThirdPayServiceImpl);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WxPayRequest request = new WxPayRequest();
        request.setAppid("wx-app");
        request.setPrepayid("prepay-1");
        final List<PayResult> results = new ArrayList<>();
        PayAction.PayCallback callback = new PayAction.PayCallback() {
            @Override
            public void onResult(PayResult payResult) {
                results.add(payResult);
            }
        };
        // "WxPay" picks the action. The request needs only an app id and a prepay id for this
        // path.
        service.createAction(activity, "WxPay").startPay(request, callback);

        // WeChat answers through the app's wxapi alias of WXPayEntryActivity
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.calvofen.lockscreenclock.wxapi.WXPayEntryActivity", answer.getComponent().getClassName());
        ActivityInfo target = app.getPackageManager().resolveActivity(answer, 0).activityInfo;
        assertEquals(WXPayEntryActivity.class.getName(), target.targetActivity);

        // Setting up the entry activity with the answer intent gives exactly one result: code -2
        // with the cancelled message. The activity finishes, and the service's callback is then
        // null.
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals(1, results.size());
        assertEquals(-2, results.get(0).code);
        assertEquals("微信支付已取消", results.get(0).message);
        assertTrue(entry.get().isFinishing());
        assertNull(service.getCallback());

        // a repeated answer finds no callback
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals(1, results.size());
    }
}
