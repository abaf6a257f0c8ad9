/*
 * Keeps the list of selectable backgrounds and the one currently chosen, both stored as JSON
 * through SpUtils. The list comes from the saved "background_list" key, or from the bundled preset
 * asset when nothing is saved. The selection comes from "selected_background", or falls back to
 * the first list entry. updateBackground writes both back, and list membership and positions rely
 * on BackgroundModel's equals.
 */
package com.calvofen.lockscreenclock.manager;

import android.text.TextUtils;

import com.cybemex.android.host.model.BackgroundModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class BackgroundManager {

    private static final String TAG = "BackgroundManager";

    public static final int INVALID_POSITION = -1;

    /**
     * Replaced wholesale by loadData; getBackgroundList reloads whenever the list is empty.
     */
    private List<BackgroundModel> mBackgroundList = new ArrayList<>();;

    private BackgroundModel mCurrentBackgroundModel;

    /**
     * The list is loaded first because initCurrentBackground may fall back to its first entry.
     */
    private BackgroundManager() {
        loadData();
        initCurrentBackground();
    }

    /**
     * The single instance is built when this holder class is first touched, which is the first
     * getInstance call.
     */
    private static class BackgroundManagerHolder {
        private static final BackgroundManager INSTANCE = new BackgroundManager();
    }

    public static BackgroundManager getInstance() {
        return BackgroundManagerHolder.INSTANCE;
    }

    /**
     * A missing or unparsable saved selection leaves the field null, so the first list entry takes
     * over; that fallback is not saved.
     */
    private void initCurrentBackground() {
        String text = SpUtils.getString("selected_background");
        if (!TextUtils.isEmpty(text)) {
            try {
                BackgroundModel backgroundModel = new Gson().fromJson(text, BackgroundModel.class);
                mCurrentBackgroundModel = backgroundModel;
            } catch (Exception e) {

            }
        }
        if (mCurrentBackgroundModel == null) {
            mCurrentBackgroundModel = getBackgroundList().get(0);
        }
    }

    private void loadData() {
        try {
            // The asset text is read on every call as the default value, but a saved list takes
            // precedence over it.
            String json = SpUtils.getString("background_list", FileUtils.readAssetText(AppContextHolder.getApplication(), "preset_backgrounds.json"));
            mBackgroundList = new Gson().fromJson(json, new TypeToken<List<BackgroundModel>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<BackgroundModel> getBackgroundList() {
        if (CollectionUtils.isEmpty(mBackgroundList)) {
            loadData();
        }
        return mBackgroundList;
    }

    public BackgroundModel getCurrentBackground() {
        if (mCurrentBackgroundModel == null) {
            initCurrentBackground();
        }
        return mCurrentBackgroundModel;
    }

    /**
     * Returns 0 when the current background is not in the list, for example after the list was
     * reloaded without it.
     */
    public int getCurrentBackgroundPosition() {
        if (getBackgroundList().contains(getCurrentBackground())) {
            return getBackgroundList().indexOf(getCurrentBackground());
        } else {
            return 0;
        }
    }

    /**
     * A model already in the list only becomes the selection. A new model overwrites the current
     * background's slot and the whole list is saved; if the current one is not in the list either,
     * the new model is selected but not added. Null is ignored.
     */
    public void updateBackground(BackgroundModel model) {
        if (model != null) {
            List<BackgroundModel> backgroundList = getBackgroundList();
            // update backgroundList
            // 1. 如果当前背景是新的，则说明用户添加了新背景，保存整个列表
            if (!backgroundList.contains(model)) {
                BackgroundModel currentModel = getCurrentBackground();
                // 2. 如果用户选择替换已有列表中的一个背景，则更新已存在的背景
                if (backgroundList.contains(currentModel)) {
                    backgroundList.set(backgroundList.indexOf(currentModel), model);
                    String json = new Gson().toJson(backgroundList);
                    SpUtils.putString("background_list", json);
                }
            }

            // update current
            mCurrentBackgroundModel = model;
            String json = new Gson().toJson(model);
            SpUtils.putString("selected_background", json);
        }
    }
}
