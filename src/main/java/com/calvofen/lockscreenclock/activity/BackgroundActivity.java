/*
 * Opens the background picker page. startActivity starts it from any valid context, and init fills
 * R.id.fl_content with a new BackgroundFragment. onBackPressed checks the shared InternalAdOverlay
 * instance before letting back close the page.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.overlay.InternalAdOverlay;
import com.calvofen.lockscreenclock.fragment.BackgroundFragment;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;

/**
 * 选择背景：背景分类列表与自定义背景入口（BackgroundFragment）。
 */
public class BackgroundActivity extends CustomToolBarActivity {

    public static void startActivity(Context context) {
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        Intent intent = new Intent(context, BackgroundActivity.class);
        // NEW_TASK is added only for a non-Activity context, which has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_skin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.title_select_background);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, BackgroundFragment.newInstance()).commitAllowingStateLoss();
    }

    /**
     * 广告浮层显示时返回键只交给广告。
     */
    @Override
    public void onBackPressed() {
        // While the overlay reports an ad showing, the press is swallowed and the page stays open;
        // otherwise the default handling runs.
        if (InternalAdOverlay.getInstance().isAdShowing()) {
            return;
        }
        super.onBackPressed();
    }
}
