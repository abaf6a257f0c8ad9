/*
 * Shows one VideoCategoryFragment under a toolbar with a back button, and logs an analytics event
 * each time it places the fragment.
 */
package com.cybemex.android.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.video.R;
import com.cybemex.android.video.fragment.VideoCategoryFragment;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;

public class VideoCategoryActivity extends CustomToolBarActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_category;
    }

    @Override
    protected boolean canBack() {
        return true;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.title_video_category));
        initView();
        refreshUi();
    }

    private void initView() {
    }

    private void refreshUi() {
        changeFragment();
    }

    /**
     * commitAllowingStateLoss lets the replace run even after the activity state was saved, where
     * a plain commit would throw. Any exception is only printed, and the event is logged whether
     * or not the fragment was placed.
     */
    private void changeFragment() {
        try {
            VideoCategoryFragment videoCategoryFragment = VideoCategoryFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content_fragment, videoCategoryFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Statistics.safeOnEvent(mContext, "zhishibaike_zs");
    }

    /**
     * Does nothing for a context the helper rejects; a non-Activity context has no task to start
     * into, hence FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, VideoCategoryActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

}
