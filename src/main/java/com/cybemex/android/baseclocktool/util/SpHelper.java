/*
 * Reads and writes the private preferences file sp_cuckoo_clock. It holds the followed cities as
 * one comma-joined string under city_name, the home city, a theme number, a screen-saver flag and
 * a first-use flag. Each method fetches the file through ApplicationHolder, so init must run
 * first. Writes use apply, so they show at once in memory while the disk write happens later.
 */
package com.cybemex.android.baseclocktool.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences
 */
public class SpHelper {

    /**
     * 保存关注的城市
     *
     * @param cityName 城市名称
     */
    public static void addCity(String cityName) {
        // Reads the list, appends the name if it is absent, then writes back the joined string:
        // stored "A,B" plus "C" becomes "A,B,C", and adding "A" again rewrites "A,B" unchanged.
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        List<String> cityList = getCityList();
        if (!cityList.contains(cityName)) {
            cityList.add(cityName);
        }
        StringBuilder builder = new StringBuilder();
        for (String city : cityList) {
            builder.append(city).append(",");
        }
        if (builder.toString().trim().length() != 0) {
            // Drops the trailing comma: "A,B," becomes "A,B".
            editor.putString("city_name", new StringBuilder(builder.substring(0, builder.length() - 1)).toString());
            editor.apply();
        }
    }

    /**
     * 读取关注城市列表
     *
     * @return 城市列表
     */
    public static List<String> getCityList() {
        // Splits on commas, so a city name must not contain one. "" gives an empty list, "A" gives
        // [A], and "A,B" gives [A, B]. The list is always a new ArrayList, so addCity can add to
        // it.
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        String city = sharedPreferences.getString("city_name", "");
        List<String> cityList = new ArrayList<>();
        if (city != null && city.trim().length() > 0) {
            if (city.contains(",")) {
                String[] citys = city.split(",");
                cityList = new ArrayList<>(Arrays.asList(citys));
            } else {
                cityList.add(city);
            }
        }
        return cityList;
    }

    /**
     * 当前主题
     *
     * @param defaultTheme 默认主题
     * @return 主题
     */
    public static int getCurrentTheme(int defaultTheme) {
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        // Returns defaultTheme while nothing is stored under current_theme.
        return sharedPreferences.getInt("current_theme", defaultTheme);

    }

    /**
     * 获取时钟首页的城市，默认为北京
     *
     * @return 首页展示的城市
     */
    public static String getHomeCity() {
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        // Default until setHomeCity stores a value.
        return sharedPreferences.getString("home_city", "亚洲/北京");
    }

    /**
     * 是否启用系统屏保
     *
     * @return 开关
     */
    public static boolean isScreenSaver() {
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        // Screen saver is on until setScreenSaver stores false.
        return sharedPreferences.getBoolean("screen_saver", true);
    }

    /**
     * 承载的数据是否为第一次进入应用
     *
     * @return 默认为true
     */
    public static boolean isFirstUse() {
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        // True until setFirstUseDone runs; no method shown sets it back.
        return sharedPreferences.getBoolean("first_use", true);
    }

    /**
     * 设置第一次数据已承载
     */
    public static void setFirstUseDone() {
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("first_use", false);
        editor.apply();
    }

    /**
     * 设置时钟首页的城市
     *
     * @param cityName 城市名
     */
    public static void setHomeCity(String cityName) {
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("home_city", cityName);
        editor.apply();
    }

    /**
     * 设置系统屏保开关
     *
     * @param isDone 开关
     */
    public static void setScreenSaver(boolean isDone) {
        SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("sp_cuckoo_clock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("screen_saver", isDone);
        editor.apply();
    }
}
