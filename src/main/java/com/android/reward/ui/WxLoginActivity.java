/*
 * Shows the WeChat login screen with an optional invite-code field and hands the login to
 * WeChatLogin. launchFrom stores a source number in the "from" extra, and parseBundle reads it
 * into fromSource. fromSource both labels the click analytics event and is passed to
 * WeChatLogin.loginWithWeChat. initView registers the activity on the event bus and as the
 * WxCallbackManager callback, and onDestroy undoes both. A ValueHolder event of type 20 hides the
 * invite-code input for later visits and closes the screen.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.reward.R;
import com.android.reward.event.ValueHolder;
import com.android.reward.net.NetworkChecker;
import com.android.reward.util.SPUtils;
import com.android.reward.util.ToastUtil;
import com.android.reward.login.WeChatLogin;
import com.android.reward.weight.CustButton;
import com.cybemex.android.host.callback.WxCallbackManager;
import com.cybemex.android.host.service.HomeServiceHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxLoginActivity extends CustomToolBarActivity implements WxCallbackManager.WxCallback {
    /**
     * These fields are assigned by WxLoginActivity_ViewBinding from R.id values and set back to
     * null by its unbind.
     */
    @BindView(2655)
    CustButton btnWxlogin;
    @BindView(3993)
    TextView tvPrivacy;
    @BindView(3992)
    TextView tvPolicy;
    @BindView(3505)
    View llInviteCode;
    @BindView(2710)
    EditText edtInviteCode;

    /**
     * parseBundle overwrites this and yields -1 when the extra is missing, so the 0 default holds
     * only when there is no intent.
     */
    private int fromSource = 0;
    @Override
    protected boolean hideKeyboardOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    public static void launch(Context context) {
        // -1 matches no case in reportClick, so the click event is sent without a "from" entry.
        launchFrom(context, -1);
    }

    public static void launchFrom(Context context, int fromSource) {
        Intent intent = new Intent(context, WxLoginActivity.class);
        intent.putExtra("from", fromSource);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void parseBundle() {
        if (getIntent() != null) {
            this.fromSource = getIntent().getIntExtra("from", -1);
        }
    }

    @Override
    protected boolean isImmersiveScreen() {
        return true;
    }

    @Override
    protected boolean isAppBarLayoutTransparent() {
        return true;
    }

    private void reportClick() {
        HashMap<String, String> map = new HashMap<>();
        // Only sources 0 and 1 add a "from" label. Any other source sends an empty map under the
        // same event name.
        switch (fromSource) {
            case 0:
                map.put("from", "弹框引导页面");
                break;
            case 1:
                map.put("from", "我的页面");
                break;
            default:
                break;
        }
        HomeServiceHelper.reportEvent("click_zmsz_wxdl", map);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.wx_login);
        // fromSource is read before initView installs the listeners that use it.
        parseBundle();
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies to the views created
        // there.
        setTheme(R.style.AppTheme_Black);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wxlogin;
    }

    public void initView() {
        EventBusUtils.register(this);
        WxCallbackManager.getInstance().setWxCallBack(this);
        // A missing preference defaults to true, so the field shows until an event of type 20
        // stores false. INVISIBLE keeps the row's space in the layout.
        llInviteCode.setVisibility((boolean) SPUtils.get(this, "show_invite_code_input", true) ? View.VISIBLE : View.INVISIBLE);

        btnWxlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClick();
                // The click is reported before the network check, so offline taps are still
                // counted.
                if (!NetworkChecker.isNetworkAvailable(WxLoginActivity.this)) {
                    ToastUtil.showToast("当前无网络");
                    return;
                }
                // The invite code is passed as typed and may be empty.
                WeChatLogin.loginWithWeChat(fromSource, edtInviteCode.getText().toString());
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeServiceHelper.openSettings(mContext);
            }
        });
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeServiceHelper.openFeed(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setWxCallBack(this) in initView, and the event bus unregister pairs with its
        // register there.
        WxCallbackManager.getInstance().setWxCallBack(null);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onWxResponse(Object event, WeakReference<Activity> activity) {
        // Anything other than a BaseResp is ignored.
        if (event instanceof BaseResp) {
            WeChatLogin.handleAuthResponse((BaseResp) event, activity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyMainThread(ValueHolder event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            // Persisting false makes later visits hide the invite-code row, and then the screen
            // closes.
            case 20:
                SPUtils.put(this, "show_invite_code_input", false);
                finish();
                break;
            default:
                break;
        }
    }
}
