/*
 * Central store for the clock's display and behaviour settings. Most getters and setters read or
 * write one SpUtils key directly, with the default given at each read. A few objects (signature
 * list, current signature, current event and remote app config) are cached in fields after being
 * parsed from stored JSON. The remote config is fetched from the Parse "AppConfig" class, cached
 * and saved under "app_config2", which getAppConfigModel reads back after a restart; the
 * config-driven show switches report true while no config exists. Gradient, colourful and
 * animation options apply only to the digital theme, which is asked of ThemeManager on every call.
 */
package com.calvofen.lockscreenclock.manager;

import android.graphics.Color;
import android.text.TextUtils;

import com.cybemex.android.http.RetrofitManager;
import com.cybemex.android.host.config.GradientKeys;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.model.AppConfigModel;
import com.calvofen.lockscreenclock.model.EventModel;
import com.calvofen.lockscreenclock.model.SignatureModel;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.AppInfoUtils;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.util.SpUtils;

import common.logging.core.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlobalConfigManager {

    /**
     * Reminder styles; the int code, not the constant's name, is what gets stored under
     * "reminder_type".
     */
    public enum ReminderType {
        /**
         * 语音播报
         */
        REMINDER_SPEECH_SOUNDS(0),
        /**
         * 滴滴声
         */
        REMINDER_DIDI_SOUND(1),;

        private final int mCode;

        ReminderType(int code) {
            mCode = code;
        }

        /**
         * Prints the stored code, so REMINDER_DIDI_SOUND renders as "1".
         */
        @Override
        public String toString() {
            return String.valueOf(mCode);
        }

    }


    private static final String TAG = "GlobalConfigManager";

    private static ExecutorService fixedThreadPool;

    private static GlobalConfigManager instance;

    /**
     * Filled by loadData only while empty; updateSignature replaces entries in place.
     */
    private List<SignatureModel> signatureModels = new ArrayList<>();

    private SignatureModel mCurrentSignature;

    private EventModel mCurrentEvent;

    private WeatherModel mWeatherModel;

    private String mCurrentCityName;

    /**
     * Hours of the day covered by the do-not-disturb window, rebuilt by setNotDisturbRange.
     */
    private List<Integer> mNotDisturbRange;

    /**
     * Null until fetched or read back from "app_config2"; while null, every config-driven switch
     * reports true.
     */
    private AppConfigModel mAppConfigModel;


    private GlobalConfigManager() {

    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static GlobalConfigManager getInstance() {
        if (instance == null) {
            synchronized (GlobalConfigManager.class) {
                if (instance == null) {
                    instance = new GlobalConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * A saved list wins over the preset asset. Parsed entries are appended, so this runs only
     * while the list is empty; a parse failure leaves it empty and the next getSignatureList tries
     * again.
     */
    private void loadData() {
        String json = SpUtils.getString("signature_list");
        if (TextUtils.isEmpty(json)) {
            json = FileUtils.readAssetText(AppContextHolder.getApplication(), "preset_signature.json");
        }

        try {
            List<SignatureModel> data = new Gson().fromJson(json, new TypeToken<List<SignatureModel>>(){}.getType());
            if (data != null) {
                signatureModels.addAll(data);
            }
        } catch (Exception e) {

        }



    }

    /**
     * Deprecated config path through the HTTP API: the body is accepted only when resultcode is
     * 200 and error_code is 0, and its "result" string is both parsed into the cache and saved raw
     * under "app_config2".
     */
    @Deprecated
    public void updateAppConfig() {
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        apiService.getAdConfig("ad_a8AwDmpF").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    try {
                        String content = response.body().string();
                        JSONObject jsonObject = new JSONObject(content);
                        int resultCode = jsonObject.optInt("resultcode");
                        int errorCode = jsonObject.optInt("error_code");
                        String result = jsonObject.optString("result");
                        if (resultCode == 200 && errorCode == 0) {
                            mAppConfigModel = new Gson().fromJson(result, AppConfigModel.class);
                            SpUtils.putString("app_config2", result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are ignored, keeping whatever config is already cached.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Afterwards getAppConfigModel returns null until a new fetch succeeds, so every config-driven
     * switch reports true.
     */
    public void clearAppConfig() {
        SpUtils.remove("app_config2");
        mAppConfigModel = null;
    }

    public void fetchAppConfig() {
        fetchAppConfig(null);
    }

    /**
     * Parses the saved config once and caches it; when nothing is saved or it cannot be parsed,
     * returns null and tries again on the next call.
     */
    public AppConfigModel getAppConfigModel() {
        if (mAppConfigModel == null) {
            try {
                String content = SpUtils.getString("app_config2");
                if (!TextUtils.isEmpty(content)) {
                    AppConfigModel appConfigModel = new Gson().fromJson(content, AppConfigModel.class);
                    mAppConfigModel = appConfigModel;
                }
            } catch (Exception e) {
            }
        }
        return mAppConfigModel;
    }

    public int[] getBatteryPowerBgRes() {
        return ResourceUtil.getArrayId(R.array.battery_power_bgres);
    }

    public String getCurrentCityName() {
        return mCurrentCityName;
    }

    /**
     * Cached after the first successful read of "current_event"; null when no event has been
     * saved.
     */
    public EventModel getCurrentEvent() {
        if (mCurrentEvent == null) {
            String content = SpUtils.getString("current_event");
            if (!TextUtils.isEmpty(content)) {
                try {
                    mCurrentEvent = new Gson().fromJson(content, EventModel.class);
                } catch (Exception e) {

                }
            }
        }

        return mCurrentEvent;
    }

    /**
     * A saved signature wins; otherwise the second list entry (index 1) is used when the list has
     * at least two, and null is returned for shorter lists. The fallback is cached but not saved.
     */
    public SignatureModel getCurrentSignature() {
        if (mCurrentSignature == null) {
            String json = SpUtils.getString("current_signature");
            if (!TextUtils.isEmpty(json)) {
                try {
                    mCurrentSignature = new Gson().fromJson(json, SignatureModel.class);
                } catch (Exception e) {

                }
            }
        }

        if (mCurrentSignature == null) {
            if (getSignatureList().size() >= 2) {
                SignatureModel signatureModel = getSignatureList().get(1);
                mCurrentSignature = signatureModel;
            }
        }

        return mCurrentSignature;
    }

    public int getGradientAngle() {
        return (isDigitalTheme()) ? SpUtils.getInt(GradientKeys.KEY_GRADIENT_ANGLE, 0) : 0;
    }

    /**
     * Non-positive stored values, including the unset default 0, become MSG_COLORFUL, as does
     * every non-digital theme.
     */
    public int getGradientMode() {
        int gradientMode = (isDigitalTheme()) ? SpUtils.getInt(GradientKeys.KEY_GRADIENT_MODE, 0) : GradientKeys.MSG_COLORFUL;
        return gradientMode > 0 ? gradientMode : GradientKeys.MSG_COLORFUL;
    }

    public int getGradientSpeed() {
        return (isDigitalTheme()) ? SpUtils.getInt(GradientKeys.KEY_GRADIENT_SPEED, 0) : 0;
    }

    /**
     * Format is "HH:mm-HH:mm" (start, then end); setNotDisturbRange reads only the hour parts.
     */
    public String getNotDisturb() {
        return SpUtils.getString("not_disturb", "22:00-08:00");
    }

    /**
     * Built on first use from the saved window; setNotDisturb rebuilds it on every change.
     */
    public List<Integer> getNotDisturbRange() {
        if (CollectionUtils.isEmpty(mNotDisturbRange)) {
            setNotDisturbRange();
        }
        return mNotDisturbRange;
    }

    /**
     * A stored code that matches no constant falls back to speech, the same as the unset default.
     */
    public ReminderType getReminderType() {
        int type = SpUtils.getInt("reminder_type", ReminderType.REMINDER_SPEECH_SOUNDS.mCode);
        ReminderType[] reminderTypes = ReminderType.values();
        for (ReminderType reminderType : reminderTypes) {
            if (reminderType.mCode == type) {
                return reminderType;
            }
        }

        return ReminderType.REMINDER_SPEECH_SOUNDS;
    }

    public List<SignatureModel> getSignatureList() {
        if (CollectionUtils.isEmpty(signatureModels)) {
            loadData();
        }
        return signatureModels;
    }

    /**
     * Uses the theme's background colour string when one is set, else the fixed default.
     */
    public int getSkinBackgroundColor() {
        int defaultColor = Color.parseColor("#020C15");
        ThemeModel currentThemeSkin = ThemeManager.getInstance().getCurrentThemeSkin();
        if (currentThemeSkin == null || TextUtils.isEmpty(currentThemeSkin.getBackgroundColor())) {
            return defaultColor;
        }

        return Color.parseColor(currentThemeSkin.getBackgroundColor());
    }

    /**
     * An unparsable theme colour is skipped and falls through to the defaults, where the
     * simulation theme category gets its own colour.
     */
    public int getSkinColor() {
        int defaultSkinColor = Color.parseColor("#0FA9F3");
        ThemeModel currentThemeSkin = ThemeManager.getInstance().getCurrentThemeSkin();
        if (currentThemeSkin != null) {
            String colorStr = currentThemeSkin.getThemeColor();
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    return Color.parseColor(colorStr);
                } catch (Exception e) { }
            }
        }
        if (ThemeManager.getInstance().getThemeCategory() == ThemeManager.THEME_SIMULATION) {
            defaultSkinColor = Color.parseColor("#36454E");
        }

        return defaultSkinColor;
    }

    public int getSkinColor(int alpha) {
        return getSkinColor(getSkinColor(), alpha);
    }

    /**
     * Keeps the RGB channels of color and swaps in alpha (0 to 255): 0xFF0FA9F3 with alpha 128
     * gives 0x800FA9F3.
     */
    public int getSkinColor(int color, int alpha) {
        return Color.argb(alpha,Color.red(color),Color.green(color),Color.blue(color));
    }

    public int[] getSkinColors() {
        int[] colors = new int[1];

        return colors;
    }

    public WeatherModel getWeatherModel() {
        return mWeatherModel;
    }

    public boolean hasHalo() {
        return SpUtils.getBoolean("HAS_HALO", false);
    }

    public boolean hasShadow() {
        return true;
    }

    public boolean isAllowMobile() {
        return SpUtils.getBoolean("allow_mobile", false);
    }

    /**
     * The stored flag counts only for the digital theme; other themes always report false.
     */
    public boolean isColorful() {
        boolean isColorful = SpUtils.getBoolean(GradientKeys.KEY_IS_COLORFUL, false);
        return isDigitalTheme() ? isColorful : false;
    }

    public boolean isCorrectTime() {
        return SpUtils.getBoolean("correct_time", false);
    }

    public boolean isDigitalTheme() {
        return ThemeManager.getInstance().getThemeType() == ThemeManager.ThemeType.THEME_DIGITAL;
    }

    /**
     * Like isColorful, the stored flag applies only to the digital theme.
     */
    public boolean isEnableanimation() {
        if (!isDigitalTheme()) {
            return false;
        }
        return SpUtils.getBoolean(GradientKeys.KEY_ANIMATION_ENABLED, false);
    }

    public boolean isItalicTypeface() {
        return SpUtils.getBoolean("IS_ITALIC_TYPEFACE", true);
    }

    public boolean isLightOpen() {
        return SpUtils.getBoolean("is_light_open", true);
    }

    public boolean isLockScreenOpen() {
        return SpUtils.getBoolean("is_lock_screen_open", true);
    }

    public boolean isNewUserForGuide() {
        return SpUtils.getBoolean("new_user_for_guide", true);
    }

    public boolean isReminderOpen() {
        return SpUtils.getBoolean("is_reminder_open", false);
    }

    public boolean landscape() {
        return SpUtils.getBoolean("landscape", false);
    }

    public void setCorrectTime(boolean correctTime) {
        SpUtils.putBoolean("correct_time", correctTime);
    }

    public void setCurrentCityName(String currentCity) {
        this.mCurrentCityName = currentCity;
    }

    /**
     * The argument is stored as the "landscape" flag that landscape() reads.
     */
    public void setLandscape(boolean portrait) {
        SpUtils.putBoolean("landscape", portrait);
    }

    public void setLightOpen(boolean open) {
        SpUtils.putBoolean("is_light_open", open);
    }

    public void setLockScreenOpen(boolean open) {
        SpUtils.putBoolean("is_lock_screen_open", open);
    }

    public void setNewUserForGuide(boolean isNewUserForGuide) {
        SpUtils.putBoolean("new_user_for_guide", isNewUserForGuide);
    }

    public void setNotDisturb(String time) {
        SpUtils.putString("not_disturb", time);
        setNotDisturbRange();
    }

    /**
     * Expands the window into every whole hour it touches, both ends included, with minutes
     * ignored: "09:00-17:30" gives 9 through 17. An empty string yields an empty list; text
     * without "-" or with non-numeric hours throws while parsing.
     */
    public void setNotDisturbRange() {
        List<Integer> ranges = new ArrayList<>();
        String notDisturb = getNotDisturb();
        if (TextUtils.isEmpty(notDisturb)) {
            this.mNotDisturbRange = ranges;
            return;
        }

        String[] array = notDisturb.split("-");
        int start = Integer.parseInt(array[0].split(":")[0]);
        int end = Integer.parseInt(array[1].split(":")[0]);
        ranges.add(start);

        // Same-day window; equal hours, as in "08:00-08:00", yield just [8].
        if (start <= end) {
            while (start < end) {
                start += 1;
                ranges.add(start);
            }
        } else {
            // Window crossing midnight: count up, wrap 24 to 0, and stop only once the wrap has
            // happened and end is reached. "22:00-08:00" gives 22, 23, 0, 1 and so on through 8,
            // eleven hours; "22:00-00:00" gives 22, 23, 0.
            boolean zeroFlag = false;
            while (!zeroFlag || start < end) {
                start += 1;
                if (start == 24) {
                    zeroFlag = true;
                    start = 0;
                }
                ranges.add(start);
            }
        }
        this.mNotDisturbRange = ranges;
    }

    public void setReminderOpen(boolean open) {
        SpUtils.putBoolean("is_reminder_open", open);
    }

    public void setReminderType(ReminderType reminderType) {
        SpUtils.putInt("reminder_type", reminderType.mCode);
    }

    public void setShow12Hour(boolean show12Hour) {
        SpUtils.putBoolean("show_12_hour", show12Hour);
    }

    public void setShowCountdownDay(boolean show) {
        SpUtils.putBoolean("show_event", show);
    }

    public void setShowDate(boolean showData) {
        SpUtils.putBoolean("show_date", showData);
    }

    public void setShowSecond(boolean showSecond) {
        SpUtils.putBoolean("show_second", showSecond);
    }

    public void setShowSignature(boolean showSignature) {
        SpUtils.putBoolean("show_signature", showSignature);
    }

    public void setShowTask(boolean showTask) {
        SpUtils.putBoolean("show_task", showTask);
    }

    public void setShowToolbox(boolean showToolbox) {
        SpUtils.putBoolean("show_tool_box", showToolbox);
    }

    public void setShowWeather(boolean showWeather) {
        SpUtils.putBoolean("show_weather", showWeather);
    }

    public void setShowWeek(boolean showWeek) {
        SpUtils.putBoolean("show_week", showWeek);
    }

    public void setWeatherModel(WeatherModel weatherModel) {
        this.mWeatherModel = weatherModel;
    }

    public boolean show12Hour() {
        return SpUtils.getBoolean("show_12_hour", false);
    }

    /**
     * The hour as the clocks show it: unchanged, or in 12-hour mode 1 to 12, so 15 reads 3 and
     * midnight reads 12.
     */
    public int displayHour(int hour) {
        if (!show12Hour()) {
            return hour;
        }
        return hour % 12 == 0 ? 12 : hour % 12;
    }

    /**
     * Config-driven switch: true when no config exists, otherwise the fetched flag.
     * showInternalAd, showMemberBenefit, showPrivacyPolicy and showVideoModule follow the same
     * rule.
     */
    public boolean showApplicationRecommend() {
        AppConfigModel appConfigModel = getAppConfigModel();
        return appConfigModel == null ? true : appConfigModel.isShowApplicationRecommend();
    }

    public boolean showCountdownDay() {
        return SpUtils.getBoolean("show_event", false);
    }

    public boolean showDate() {
        return SpUtils.getBoolean("show_date", true);
    }

    public boolean showInternalAd() {
        AppConfigModel appConfigModel = getAppConfigModel();
        return appConfigModel == null ? true : appConfigModel.isShowInternalAd();
    }

    public boolean showMemberBenefit() {
        AppConfigModel appConfigModel = getAppConfigModel();
        return appConfigModel == null ? true : appConfigModel.isShowMemberBenefit();
    }

    public boolean showPrivacyPolicy() {
        AppConfigModel appConfigModel = getAppConfigModel();
        return appConfigModel == null ? true : appConfigModel.isShowPrivacyPolicy();
    }

    public boolean showSecond() {
        return SpUtils.getBoolean("show_second", true);
    }

    public boolean showSignature() {
        return SpUtils.getBoolean("show_signature", false);
    }

    public boolean showTask() {
        return SpUtils.getBoolean("show_task", false);
    }

    public boolean showToolbox() {
        return SpUtils.getBoolean("show_tool_box", true);
    }

    public boolean showVideoModule() {
        AppConfigModel appConfigModel = getAppConfigModel();
        return appConfigModel == null ? true : appConfigModel.isShowVideoModule();
    }

    public boolean showWeather() {
        return SpUtils.getBoolean("show_weather", true);
    }

    public boolean showWeek() {
        return SpUtils.getBoolean("show_week", true);
    }

    /**
     * Null is ignored; otherwise the event is cached and saved, so getCurrentEvent returns it
     * after a restart.
     */
    public void updateEvent(EventModel eventModel) {
        if (eventModel != null) {
            this.mCurrentEvent = eventModel;
            String json = new Gson().toJson(eventModel);
            SpUtils.putString("current_event", json);
        }
    }

    /**
     * An entry equal to the given model is overwritten with it and the whole list saved, so edited
     * fields persist. A model not in the list only becomes the current signature. Either way it is
     * cached and saved under "current_signature".
     */
    public void updateSignature(SignatureModel signatureModel) {
        if (signatureModel != null) {
            List<SignatureModel> signatureList = getSignatureList();
            if (signatureList != null && signatureList.contains(signatureModel)) {
                int index = signatureList.indexOf(signatureModel);
                signatureList.set(index, signatureModel);
                SpUtils.putString("signature_list", new Gson().toJson(signatureList));
            }
            mCurrentSignature = signatureModel;
            String json = new Gson().toJson(mCurrentSignature);
            SpUtils.putString("current_signature", json);
        }
    }

    /**
     * Queries Parse asynchronously for enabled rows matching this app version and the lowercased
     * channel, where a null channel matches "". No rows clears the cached and saved config and
     * reports failure. A query error reports failure but keeps the old config, and an exception
     * while building the query also reports failure.
     */
    public void fetchAppConfig(FetchAppConfigCallback callback) {
        try {
            final String channel = AppInfoUtils.getChannel(AppContextHolder.getApplication());
            final String lowerChannel = channel == null ? "" : channel.toLowerCase();
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppConfig");
            query.whereEqualTo("enable", true);
            query.whereEqualTo("appVersion", AppInfoUtils.getVersionName());
            query.whereEqualTo("channel", lowerChannel);
            query.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> appConfigList, ParseException error) {
                    if (error == null) {
                        if (CollectionUtils.isEmpty(appConfigList)) {
                            AppLogger.tag(TAG).log("Retrieved " + 0 + "条数据");
                            clearAppConfig();
                            if (callback != null) {
                                callback.onFetchFail();
                            }
                            return;
                        }
                        AppLogger.tag(TAG).log("Retrieved " + appConfigList.size() + "条数据");
                        // 取最后一条配置
                        ParseObject firstConfig = appConfigList.get(appConfigList.size() - 1);
                        // Fields are copied one by one from the row, and showGoldTask is always
                        // false whatever the row holds. The result is saved as JSON so
                        // getAppConfigModel can restore it after a restart.
                        if (firstConfig != null) {
                            mAppConfigModel = new AppConfigModel();
                            mAppConfigModel.setAppVersion(firstConfig.getString("appVersion"));
                            mAppConfigModel.setChannel(firstConfig.getString("channel"));
                            mAppConfigModel.setEnable(firstConfig.getBoolean("enable"));
                            mAppConfigModel.setShowSplashAd(firstConfig.getBoolean("showSplashAd"));
                            mAppConfigModel.setShowApplicationRecommend(firstConfig.getBoolean("showApplicationRecommend"));
                            mAppConfigModel.setShowGoldTask(false);
                            mAppConfigModel.setShowMemberBenefit(firstConfig.getBoolean("showMemberBenefit"));
                            mAppConfigModel.setShowPrivacyPolicy(firstConfig.getBoolean("showPrivacyPolicy"));
                            mAppConfigModel.setShowVideoModule(firstConfig.getBoolean("showVideoModule"));
                            mAppConfigModel.setShowInternalAd(firstConfig.getBoolean("showInternalAd"));
                            SpUtils.putString("app_config2", new Gson().toJson(mAppConfigModel));
                            if (callback != null) {
                                callback.onFetchSuccess(mAppConfigModel);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFetchFail();
                            }
                        }
                    } else {
                        AppLogger.tag(TAG).log("Error: " + error.getMessage());
                        if (callback != null) {
                            callback.onFetchFail();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFetchFail();
            }
        }
    }

    /**
     * Passed to fetchAppConfig; onFetchSuccess receives the newly cached model, while onFetchFail
     * carries no reason.
     */
    public interface FetchAppConfigCallback {

        void onFetchSuccess(AppConfigModel appConfigModel);

        void onFetchFail();
    }
}
