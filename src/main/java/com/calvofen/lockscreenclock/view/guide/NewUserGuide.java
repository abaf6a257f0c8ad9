/*
 * Runs a sequence of full-screen guide pages over an activity's root view, one page at a time.
 * Shown keys are loaded from SpUtils as a JSON list. showGuide adds a container and calls
 * nextStep. Each nextStep releases the current page, creates the first listed key not yet shown,
 * adds its view, notifies the callback and marks the key shown in memory. When no key remains,
 * removeAll detaches the guide, fires finishGuide and saves.
 */
package com.calvofen.lockscreenclock.view.guide;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.view.GuideStepLandscape;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.SpUtils;

import common.logging.core.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewUserGuide implements IStepController, View.OnClickListener {

    private final String TAG = "NewUserGuide";

    /**
     * These values are persisted as shown keys, so renaming one makes a saved key stop matching
     * and that step shows again.
     */
    public static final String STEP_SKIN = "guideStepSkin";
    public static final String STEP_TOOL_BOX = "guideStepToolbox";
    public static final String STEP_TOOL_BOX_SIGN = "guideStepToolboxSign";
    public static final String STEP_TASK = "guideStepTask";
    public static final String STEP_BACKGROUND_SLIDE = "guideStepBackgroundSlide";
    public static final String STEP_NOISE = "guideStepNoise";
    public static final String STEP_NOISE_OLD_USER = "guideStepNoiseOldUser";
    public static final String STEP_LANDSCAPE = "guideStepLandscape";
    public static final String STEP_BACKGROUND_SELECT_ALBUM = "guideStepBackgroundSelectAlbum";
    public static final String STEP_VIDEO_PLAY = "guideStepVideoPlay";

    private RelativeLayout mContainer;
    /**
     * nextStep acts only while this is true. showGuide sets it and removeViewsWithNoCallback
     * clears it, so a late click from a detached page does nothing.
     */
    private boolean mShowing;
    private ViewGroup mParentView;
    private Context mContext;

    private IViewProvider mViewProvider;
    /**
     * Key chosen by the last createStep call; null once every listed key has been shown.
     */
    private String mStep;

    private AbstractStep mCurrentStep;
    private List<String> mStepList;
    /**
     * Keys are appended when a page is entered but reach storage only through
     * saveAlreadyShowGuide. Removal through removeViewsWithNoCallback alone therefore leaves them
     * unsaved.
     */
    private List<String> mAlreadyShowStepList;
    /**
     * 底部背景色
     */
    private int bgColorDefault = 0xCC000000;
    private IGuideCallback mGuideCallback;

    /**
     * 初始化新用户引导
     *
     * @param rootContainer 主界面-DecorView根布局
     */
    public NewUserGuide(ViewGroup rootContainer) {
        this(rootContainer, null);
    }

    /**
     * With a null root nothing is set, so mContext stays null and showGuide returns at once. The
     * shown list must load before getSteps, because getSteps reads it.
     */
    public NewUserGuide(ViewGroup rootContainer, List<String> stepList) {
        if (rootContainer == null) {
            return;
        }
        //上下文
        mContext = rootContainer.getContext();
        //父容器
        mParentView = rootContainer;
        //已经展示过的引导步骤
        mAlreadyShowStepList = getAlreadyShowStepList();
        if (stepList == null) {
            mStepList = getSteps();
        } else {
            mStepList = stepList;
        }

    }

    /**
     * 创建当前步骤的View
     */
    private AbstractStep createStep() {
        // A key not handled by the switch leaves step null while mStep still holds that key.
        mStep = getCurrentStep();
        if (mStep == null) {
            return null;
        }
        AbstractStep step = null;
        switch (mStep) {
            //设置
            case STEP_SKIN:
                step = new GuideStepFirst(mContext);
                break;
            case STEP_TOOL_BOX:
                step = new GuideStepToolbox(mContext);
                break;
            case STEP_TASK:
                //任务
                step = new GuideStepSecond(mContext);
                break;
            case STEP_BACKGROUND_SLIDE:
                step = new GuideStepBackgroundSlide(mContext);
                break;
            case STEP_NOISE:
            case STEP_NOISE_OLD_USER:
                step = new GuideStepNoise(mContext);
                break;
            case STEP_LANDSCAPE:
                step = new GuideStepLandscape(mContext);
                break;
            case STEP_BACKGROUND_SELECT_ALBUM:
                step = new GuideStepSelectAlbum(mContext);
                break;
            case STEP_TOOL_BOX_SIGN:
                step = new GuideStepToolboxSign(mContext);
                break;
            case STEP_VIDEO_PLAY:
                step = new GuideStepVideoPlay(mContext);
                break;
        }
        if (step != null) {
            // Controller and provider are attached before nextStep calls initViews, because pages
            // read them there. The provider used is the one current at creation.
            step.setStepControl(this);
            step.setViewProvider(mViewProvider);
        }

        return step;
    }

    /**
     * 获取已经显示的引导步骤
     */
    private List<String> getAlreadyShowStepList() {
        List<String> stepList = new ArrayList<>();
        // A missing or empty value, or text Gson cannot parse, yields an empty list, so every step
        // counts as unshown.
        String showStepStr = SpUtils.getString("already_show_guide_step");
        if (!TextUtils.isEmpty(showStepStr)) {
            try {
                List<String> temp = new Gson().fromJson(showStepStr, new TypeToken<List<String>>() {
                }.getType());
                if (!CollectionUtils.isEmpty(temp)) {
                    stepList.addAll(temp);
                }
            } catch (Exception e) {
            }
        }

        return stepList;
    }

    /**
     * 获取第一个未显示的步骤
     */
    private String getCurrentStep() {
        // Follows the order of mStepList. With steps [A, B] and shown [A], B is returned; with
        // both shown, the result is null.
        for (String step : mStepList) {
            if (mAlreadyShowStepList.contains(step)) {
                continue;
            } else {
                return step;
            }
        }

        return null;
    }

    /**
     * 获取需要执行的引导流程步骤
     */
    private List<String> getSteps() {
        List<String> newSteps = Arrays.asList(STEP_LANDSCAPE);
        boolean isNewUserForGuide;
        // A user counts as new when nothing has been shown yet or the landscape step was already
        // shown. Shown [] gives [guideStepLandscape]. Shown [guideStepLandscape] gives the same
        // list, which is already complete. Shown [guideStepSkin] gives [guideStepNoiseOldUser].
        // GuideStepNoise reads the stored flag when it picks a layout.
        isNewUserForGuide = mAlreadyShowStepList.isEmpty() || mAlreadyShowStepList.containsAll(newSteps);
        //设置是否新用户引导标志
        GlobalConfigManager.getInstance().setNewUserForGuide(isNewUserForGuide);

        if (isNewUserForGuide) {
            return newSteps;
        }

        return Arrays.asList(STEP_NOISE_OLD_USER);
    }

    /**
     * 保存已经展示过的引导步骤
     */
    private void saveAlreadyShowGuide() {
        SpUtils.putString("already_show_guide_step", new Gson().toJson(mAlreadyShowStepList));
    }

    /**
     * 插入并保存已经展示过的引导步骤
     */
    public void addAlreadyShowGuide(String... steps) {
        // A null or empty argument saves nothing. Keys already present are appended again, and the
        // list is written at once.
        if (steps == null || steps.length <= 0) {
            return;
        }

        for (String step : steps) {
            mAlreadyShowStepList.add(step);
        }
        saveAlreadyShowGuide();
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (mCurrentStep != null) {
            mCurrentStep.release();
        }
    }

    @Override
    public String getStep() {
        return mStep;
    }

    /**
     * 是否全部步骤已经完成
     *
     * @return true:完成
     */
    public boolean hasCompleteShowGuide() {
        // An empty step list always counts as complete.
        return mAlreadyShowStepList.containsAll(mStepList);
    }

    @Override
    public void nextStep() {
        if (!mShowing) {
            return;
        }

        if (!TextUtils.isEmpty(mStep)) {
            //移除上一步的View
            if (mCurrentStep != null) {
                // Releasing first unbinds the page's views and drops its pending handler work
                // before its view leaves the container.
                mCurrentStep.release();
                mContainer.removeView(mCurrentStep.getRootView());
                mCurrentStep = null;
            }
        }

        //获取下一步引导步骤，循环调用此方法直到所有引导步骤完成
        mCurrentStep = createStep();
        if (mCurrentStep != null) {
            mCurrentStep.initViews();
            AppLogger.withTag("NewUserGuide").debug("url: mStep=" + mStep);
            // Index 0 places the page beneath any children the container layout already holds.
            mContainer.addView(mCurrentStep.getRootView(), 0,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            if (mGuideCallback != null) {
                mGuideCallback.enterStep(mStep);
            }
            // A key counts as shown as soon as its page is entered, not when the page is finished.
            mAlreadyShowStepList.add(mStep);
        } else {
            //全部引导完成
            if (mAlreadyShowStepList.containsAll(mStepList)) {
                removeAll();
            }
        }
    }

    /**
     * 关闭所有新手引导并保存已经展示过的引导步骤
     */
    public void removeAll() {
        // Detaches the guide, then notifies finishGuide, then persists every key entered so far.
        removeViewsWithNoCallback();
        if (mGuideCallback != null) {
            mGuideCallback.finishGuide();
        }

        saveAlreadyShowGuide();
    }

    @Override
    public void removeSelf() {
        removeAll();
    }

    /**
     * 不带保存和回调的移除
     */
    public void removeViewsWithNoCallback() {
        // Cleared first so that nextStep calls triggered during teardown return early.
        mShowing = false;
        destroy();
        if (mParentView != null) {
            mParentView.removeView(mContainer);
        }
    }

    @Override
    public void setBackgroundTransparent() {
        // Requires showGuide to have run, since the container is created only there.
        mContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setGuideCallback(IGuideCallback callback) {
        this.mGuideCallback = callback;
    }

    /**
     * Affects only pages created after the call, so set it before showGuide if the first page
     * needs it.
     */
    public void setViewProvider(IViewProvider provider) {
        this.mViewProvider = provider;
    }

    public void showGuide() {
        if (mContext == null) {
            return;
        }
        mShowing = true;
        // The container is clickable so that taps on empty areas are consumed instead of reaching
        // the activity below.
        mContainer = (RelativeLayout) View.inflate(mContext, R.layout.common_rlyt_new_user_guide_step_container, null);
        mContainer.setClickable(true);
        mParentView.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nextStep();
    }

    @Override
    public void onClick(View v) {

    }
}
