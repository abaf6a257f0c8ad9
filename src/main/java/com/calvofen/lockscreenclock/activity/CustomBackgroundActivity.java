/*
 * Shows the current custom background together with a preview of the active theme's skin, and
 * opens BackgroundActivity from the title bar action. The screen registers with EventBus in init
 * and unregisters in onDestroy. It rebuilds itself when a sticky BackgroundUpdateEvent arrives.
 * When the screen is not visible it sets mDelayRefresh, and onResume does the refresh later. With
 * the simulation theme, the container shows a SimulationClockFragment in place of the bitmap and
 * preview.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cybemex.android.host.util.BitmapUtil;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.event.BackgroundUpdateEvent;
import com.calvofen.lockscreenclock.fragment.SimulationClockFragment;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomBackgroundActivity extends CustomToolBarActivity {


    @BindView(R.id.fl_content_container)
    View flContentContainer;
    @BindView(R.id.iv_skin_preview)
    ImageView ivSkinPreview;

    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, CustomBackgroundActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.custom_background));
        setTitleBarRightImageAndListener(0, "选择背景", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackgroundActivity.startActivity(CustomBackgroundActivity.this);
            }
        });
        // Registering a sticky subscriber delivers any pending BackgroundUpdateEvent at once, and
        // that handler runs refreshUi. A direct refresh is therefore needed only when no sticky
        // event exists.
        initView();
        BackgroundUpdateEvent backgroundUpdateEvent = EventBusUtils.getStickyEvent(BackgroundUpdateEvent.class);
        if (backgroundUpdateEvent == null) {
            refreshUi();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_custom_background;
    }

    private void initView() {
        EventBusUtils.register(this);
    }

    protected void loadBackground() {
        BitmapUtil.loadBackground(mContext, flContentContainer, BackgroundManager.getInstance().getCurrentBackground());
    }

    private void refreshUi() {
        // Non-simulation themes get the background bitmap and a skin preview. A local theme's
        // image name is looked up as a mipmap resource and other themes load it as a URL. If the
        // name is missing or empty, a default image is shown.
        if (ThemeManager.getInstance().getThemeCategory() != ThemeManager.THEME_SIMULATION) {
            loadBackground();
            ThemeModel themeModel = ThemeManager.getInstance().getCurrentThemeSkin();
            if (themeModel != null && !TextUtils.isEmpty(themeModel.getPreviewSkinImage())) {
                if (themeModel.isLocal()) {
                    GlideUtils.loadResource(mContext, ResourceUtil.getMipmapResourceId(mContext, themeModel.getPreviewSkinImage()), ivSkinPreview);
                } else {
                    GlideUtils.loadUrl(mContext, themeModel.getPreviewSkinImage(), ivSkinPreview);
                }
            } else {
                ivSkinPreview.setImageResource(R.mipmap.img_defalut_head);
            }
        } else {
            SimulationClockFragment fragment = SimulationClockFragment.newInstance(false);
            // commitAllowingStateLoss lets the fragment swap go through even if it runs after the
            // activity's state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content_container, fragment).commitAllowingStateLoss();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBackgroundUpdate(BackgroundUpdateEvent event) {
        // Ignores a null event and a context that is no longer valid.
        if (event == null || !ActivityStateHelper.isContextValid(mContext)) {
            return;
        }
        // A refresh while hidden is put off by setting mDelayRefresh, which onResume checks, acts
        // on and clears.
        if (mVisibleToUser) {
            refreshUi();
        } else {
            mDelayRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDelayRefresh) {
            refreshUi();
            mDelayRefresh = false;
        }
    }

    /**
     * True only when the container's current background is a BitmapDrawable. Any other drawable
     * type, or a missing container, gives false.
     */
    public boolean hasBitmapDrawableBackground() {
        return flContentContainer != null && flContentContainer.getBackground() instanceof BitmapDrawable && (BitmapDrawable) flContentContainer.getBackground() != null;
    }
}
