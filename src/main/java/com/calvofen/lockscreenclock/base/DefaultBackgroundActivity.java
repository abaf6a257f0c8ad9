/*
 * Base activity for screens that share the app's default background image: it puts that image on
 * the window after creation and reports the app bar as transparent and not customisable.
 */
package com.calvofen.lockscreenclock.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity;

public abstract class DefaultBackgroundActivity extends CustomToolBarActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.mipmap.bg_app_default);
    }

    @Override
    protected boolean canCustomAppBarLayoutBackground() {
        return false;
    }

    @Override
    protected boolean isAppBarLayoutTransparent() {
        return true;
    }
}
