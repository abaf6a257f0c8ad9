/*
 * Draws an analog clock from four stacked images: a background and the hour, minute and second
 * hands, skinned from the current theme. refreshBackgroundAndTabs loads the skin after the base
 * class refresh. updateClockHands turns each hand by setting its rotation in degrees.
 */
package com.calvofen.lockscreenclock.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.obtara.android.framework.util.GlideUtils;

public class SimulationClockFragment extends BaseClockFragment {
    @BindView(R.id.iv_clock_bg)
    ImageView ivClockBg;
    @BindView(R.id.iv_clock_hour)
    ImageView ivClockHour;
    @BindView(R.id.iv_clock_minute)
    ImageView ivClockMinute;
    @BindView(R.id.iv_clock_second)
    ImageView ivClockSecond;

    /**
     * Stores the flag in the arguments bundle under the "from" key.
     */
    public static SimulationClockFragment newInstance(boolean from) {
        SimulationClockFragment fragment = new SimulationClockFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("from", from);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Does nothing when there is no current theme. Local themes give mipmap names that are
     * resolved to resource IDs; other themes give image URLs that load into the same four views.
     */
    private void loadClockSkin() {
        ThemeModel model = ThemeManager.getInstance().getCurrentThemeSkin();
        if (model == null) {
            return;
        }

        if (model.isLocal()) {
            GlideUtils.loadResource(mContext, ResourceUtil.getMipmapResourceId(mContext,model.getClockImage()), ivClockBg);
            GlideUtils.loadResource(mContext, ResourceUtil.getMipmapResourceId(mContext,model.getClockHour()), ivClockHour);
            GlideUtils.loadResource(mContext, ResourceUtil.getMipmapResourceId(mContext,model.getClockMinute()), ivClockMinute);
            GlideUtils.loadResource(mContext, ResourceUtil.getMipmapResourceId(mContext,model.getClockSecond()), ivClockSecond);
        } else {
            GlideUtils.loadUrl(mContext, model.getClockImage(), ivClockBg);
            GlideUtils.loadUrl(mContext, model.getClockHour(), ivClockHour);
            GlideUtils.loadUrl(mContext, model.getClockMinute(), ivClockMinute);
            GlideUtils.loadUrl(mContext, model.getClockSecond(), ivClockSecond);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simulation_clock;
    }

    @Override
    protected void onObserverWidthChanged(int width) {

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void configureGradientText() {
        super.configureGradientText();
    }

    @Override
    protected void refreshBackgroundAndTabs() {
        super.refreshBackgroundAndTabs();
        initClockView();
        loadClockSkin();
    }

    @Override
    protected void updateClockHands(int hours, int minutes, int seconds) {
        // The hour hand moves 30 degrees per hour plus 6 degrees for each full 12 minutes, using
        // integer division. For example, 3:30:45 gives 90 + 2 × 6 = 102 degrees for the hour hand,
        // 180 for the minute hand and 270 for the second hand.
        ivClockHour.setRotation((hours * 30) + (minutes / 12) * 6);//小时转动角度
        ivClockMinute.setRotation(minutes * 6);//分钟转动角度
        ivClockSecond.setRotation(seconds * 6);//秒针转动角度
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    private void initClockView() {

    }

}
