/*
 * Hosts a VideoListFragment created with argument 1, placed in the fragment container when the
 * screen starts. The fragment is kept in a field so the back key is ignored while its video is
 * playing.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cybemex.android.video.fragment.VideoListFragment;
import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.activity.CustomToolBarActivity;

public class FavouriteVideoActivity extends CustomToolBarActivity {


    private VideoListFragment mFragment;

    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, FavouriteVideoActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.favourite_video));
        initView();
        refreshUi();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_favourite_video;
    }

    private void initView() {

    }

    private void changeFragment() {
        try {
            // Any exception from creating or committing the fragment is printed and swallowed.
            // mFragment is set only if newInstance returned normally.
            mFragment = VideoListFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, mFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshUi() {
        changeFragment();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the fragment reports a video playing. Otherwise back
        // behaves as usual.
        if (mFragment != null && mFragment.isVideoPlaying()) {
            return;
        }
        super.onBackPressed();
    }
}
