/*
 * Holds the clock theme state as a singleton. Three preset lists (digital, simulation, flip) are
 * parsed from the "themes" field of asset JSON files. The selected ThemeModel is saved as JSON
 * under "selected_theme_skin". The constructor loads the presets first because restoring the
 * selection falls back to the first flip preset. The current theme's category and flip type are
 * mapped to a ThemeType. A (category, sub-skin position) pair is kept under
 * "selected_skin_position2", while deprecated methods read the older "selected_skin_position"
 * pair.
 */
package com.calvofen.lockscreenclock.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.calvofen.lockscreenclock.model.ThemeModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThemeManager {
    private static final String TAG = "ThemeManager";

    /**
     * Returned when the stored category does not match the category asked for.
     */
    public static final int INVALID_POSITION = -1;
    /**
     * Category values compared with ThemeModel.getCategory and with the first element of the
     * stored position pairs.
     */
    public static final int THEME_ELECTRONIC = 0;
    public static final int THEME_SIMULATION = 1;
    public static final int THEME_FLIP = 2;

    /**
     * Flip sub-types read from ThemeModel.getFlipType and mapped by getThemeType(int).
     */
    public static final int FLIP_TYPE_PAIR = 0;
    public static final int FLIP_TYPE_SINGLE = 1;
    public static final int FLIP_TYPE_NEW_YEAR = 2;

    /**
     * Each list is replaced wholesale by the result of Gson parsing in loadData.
     */
    private List<ThemeModel> presetDigitalThemes = new ArrayList<>();
    private List<ThemeModel> presetSimulationThemes = new ArrayList<>();
    private List<ThemeModel> presetFlipThemes = new ArrayList<>();

    private ThemeModel mCurrentThemeModel;

    private static class ThemeManagerHolder {
        private static final ThemeManager INSTANCE = new ThemeManager();
    }

    /**
     * 获取单例
     */
    public static ThemeManager getInstance() {
        return ThemeManagerHolder.INSTANCE;
    }

    private ThemeManager() {
        // Order matters: initCurrentThemeSkin may take the first flip preset, so the presets must
        // be loaded first.
        loadData();
        initCurrentThemeSkin();
    }

    @Deprecated
    private int getSelectedSkinPosition() {
        // Clamps the stored index into the list for the stored type: with 5 simulation themes, a
        // stored (1, 7) gives 4 and (1, -3) gives 0. Any type other than simulation uses the
        // digital list, and an empty list gives -1.
        Pair<Integer, Integer> pair = getThemeSkin();
        int themeType = pair.first;
        int selectedIndex = pair.second;
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        int size = 0;
        if (themeType == THEME_SIMULATION) {
            size = getInstance().getPresetSimulationThemes().size();
        } else {
            size = getInstance().getPresetDigitalThemes().size();
        }
        if (selectedIndex >= size) {
            selectedIndex = size - 1;
        }
        return selectedIndex;
    }

    private void initCurrentThemeSkin() {
        String json = SpUtils.getString("selected_theme_skin");
        if (!TextUtils.isEmpty(json)) {
            try {
                mCurrentThemeModel = new Gson().fromJson(json, ThemeModel.class);
            } catch (Exception e) {
                //no op
            }
        }
        // Used when nothing is stored or the stored JSON does not parse.
        if (mCurrentThemeModel == null) {
            mCurrentThemeModel = getPresetFlipThemes().get(0);
        }
    }

    private void loadData() {
        // Each asset sits in its own try block, so one bad file leaves the other lists loaded. The
        // getters call this whole method whenever their own list is empty, which re-reads and
        // replaces all three lists.
        try {
            String presetDigitalJson = FileUtils.readAssetText(AppContextHolder.getApplication(), "preset_digital_themes.json");
            JSONObject jsonObject = new JSONObject(presetDigitalJson);
            String itemsJson = jsonObject.optString("themes");
            presetDigitalThemes = new Gson().fromJson(itemsJson, new TypeToken<List<ThemeModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String presetSimulationJson = FileUtils.readAssetText(AppContextHolder.getApplication(), "preset_simulation_themes.json");
            JSONObject jsonObject = new JSONObject(presetSimulationJson);
            String itemsJson = jsonObject.optString("themes");
            presetSimulationThemes = new Gson().fromJson(itemsJson, new TypeToken<List<ThemeModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String presetFlipJson = FileUtils.readAssetText(AppContextHolder.getApplication(), "preset_flip_themes.json");
            JSONObject jsonObject = new JSONObject(presetFlipJson);
            String itemsJson = jsonObject.optString("themes");
            presetFlipThemes = new Gson().fromJson(itemsJson, new TypeToken<List<ThemeModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ThemeModel getCurrentThemeSkin() {
        if (mCurrentThemeModel == null) {
            initCurrentThemeSkin();
        }
        return mCurrentThemeModel;
    }

    public int getFlipType() {
        // Falls back to the pair flip type when no theme is selected.
        return mCurrentThemeModel != null ? mCurrentThemeModel.getFlipType() : FLIP_TYPE_PAIR;
    }

    public List<ThemeModel> getPresetDigitalThemes() {
        if (CollectionUtils.isEmpty(presetDigitalThemes)) {
            loadData();
        }
        return presetDigitalThemes;
    }

    public List<ThemeModel> getPresetFlipThemes() {
        if (CollectionUtils.isEmpty(presetFlipThemes)) {
            loadData();
        }
        return presetFlipThemes;
    }

    public List<ThemeModel> getPresetSimulationThemes() {
        if (CollectionUtils.isEmpty(presetSimulationThemes)) {
            loadData();
        }
        return presetSimulationThemes;
    }

    public int getSkinPositionByCategory(int category) {
        // The stored pair is (category, position), defaulting to (THEME_FLIP, -1). Example: a
        // stored (1, 3) returns 3 for category 1 and -1 for category 0.
        Pair<Integer, Integer> pair = SpUtils.getPair("selected_skin_position2", Pair.create(ThemeManager.THEME_FLIP, INVALID_POSITION));
        if (category != pair.first) {
            return INVALID_POSITION;
        } else {
            return pair.second;
        }
    }

    public int getThemeCategory() {
        // With no current theme the category defaults to flip.
        return mCurrentThemeModel != null ? mCurrentThemeModel.getCategory() : ThemeManager.THEME_FLIP;
    }

    @Deprecated
    public Pair<Integer, Integer> getThemeSkin() {
        return SpUtils.getPair("selected_skin_position", Pair.create(0, 0));
    }

    public ThemeType getThemeType() {
        ThemeType themeType;
        // Digital and simulation map directly; flip and any unknown category are resolved by the
        // flip type.
        switch (getThemeCategory()) {
            case ThemeManager.THEME_ELECTRONIC:
                themeType = ThemeType.THEME_DIGITAL;
                break;
            case ThemeManager.THEME_SIMULATION:
                themeType = ThemeType.THEME_SIMULATION;
                break;
            case ThemeManager.THEME_FLIP:
            default:
                themeType = getThemeType(getFlipType());
                break;
        }
        return themeType;
    }

    public ThemeModel getWidgetSimulationThemeDefault() {
        // Takes the second simulation preset, so the list needs at least two entries.
        return getPresetSimulationThemes().get(1);
    }

    public void updateBackground(ThemeModel skin, int subSkinPosition) {
        // Behaves the same as updateThemeSkin(ThemeModel, int): the skin is saved, and the
        // position pair is written only for a non-null skin.
        updateThemeSkin(skin);
        if (skin != null) {
            SpUtils.putPair("selected_skin_position2", Pair.create(skin.getCategory(), subSkinPosition));
        }
    }

    public void updateThemeSkin(ThemeModel model) {
        // A null model is ignored, keeping the current theme and its stored JSON.
        if (model != null) {
            mCurrentThemeModel = model;
            SpUtils.putString("selected_theme_skin", new Gson().toJson(model));
        }
    }

    public void updateThemeSkin(ThemeModel skin, int subSkinPosition) {
        updateThemeSkin(skin);
        if (skin != null) {
            SpUtils.putPair("selected_skin_position2", Pair.create(skin.getCategory(), subSkinPosition));
        }
    }

    private ThemeType getThemeType(int flipType) {
        ThemeType themeType;
        // Pair maps to the multi flip clock and new-year to the new-year one. Single and any unknown
        // value map to the single flip clock.
        switch (flipType) {
            case FLIP_TYPE_PAIR:
                themeType = ThemeType.THEME_FLIP_CLOCK_MULTI;
                break;
            case FLIP_TYPE_NEW_YEAR:
                themeType = ThemeType.THEME_FLIP_CLOCK_MULTI_NEW_YEAR;
                break;
            case FLIP_TYPE_SINGLE:
            default:
                themeType = ThemeType.THEME_FLIP_CLOCK;
                break;
        }
        return themeType;
    }

    @Deprecated
    public int getSelectedSkinPosition(int themeType) {
        // Returns the clamped index only when the type matches the one in the old stored pair.
        if (themeType != getThemeSkin().first) {
            return INVALID_POSITION;
        } else {
            return getSelectedSkinPosition();
        }
    }

    public enum ThemeType {
        THEME_DIGITAL,
        THEME_FLIP_CLOCK,
        THEME_FLIP_CLOCK_MULTI,
        THEME_FLIP_CLOCK_MULTI_NEW_YEAR,
        THEME_SIMULATION
    }
}
