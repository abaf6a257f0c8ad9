/*
 * Base for clock screens that draw the chosen background onto an optional root_container view.
 * loadBackground hands the container and BackgroundManager's current background to BitmapUtil.
 * onDestroy passes the same container to BitmapUtil.recycleBackground after the superclass
 * teardown.
 */
package com.calvofen.lockscreenclock.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cybemex.android.host.util.BitmapUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.obtara.android.framework.activity.BaseActivity;

public abstract class BaseClockActivity extends BaseActivity {

    @BindView(R.id.root_container)
    @Nullable
    View rootContainer;

    /**
     * True only when the container exists and its background is a BitmapDrawable.
     */
    public boolean hasBitmapDrawableBackground() {
        return rootContainer != null
                && rootContainer.getBackground() instanceof BitmapDrawable
                && (BitmapDrawable) rootContainer.getBackground() != null;
    }

    protected void loadBackground() {
        BitmapUtil.loadBackground(mContext, rootContainer, BackgroundManager.getInstance().getCurrentBackground());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BitmapUtil.recycleBackground(rootContainer);
    }
}
