/*
 * Stores and reads typed values in SharedPreferences files opened in private mode through
 * AppContextHolder's application. Methods ending in From or To name the file; the rest use a
 * default file, which is the name given to setDefaultName or, until then, the package name
 * followed by "_sp". Opened preferences are kept in a concurrent map by name, so later calls reuse
 * the instance instead of asking the application again. Writes go through applyEdit; reads return
 * a fixed fallback when the application, file name or key is missing.
 */
package com.obtara.android.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpUtils {

  private static ConcurrentHashMap<String, SharedPreferences> sPreferencesCache = new ConcurrentHashMap<>();

  private static String sDefaultName;
  /**
   * With no stored name, the name is rebuilt on each call, and null is returned while there is no
   * application; every default-file read then returns its fallback and every write does nothing.
   */
  private static String getDefaultName() {
    if (TextUtils.isEmpty(sDefaultName)) {
      if (AppContextHolder.getApplication() == null) {
        return null;
      }
      return AppContextHolder.getApplication().getPackageName() + "_sp";
    }

    return sDefaultName;
  }

  private static Editor getEditor(String name) {
    SharedPreferences preferences = getPreferences(name);
    return null == preferences ? null : preferences.edit();
  }

  private static SharedPreferences getPreferences(String name) {
    if (AppContextHolder.getApplication() == null || TextUtils.isEmpty(name)) {
      return null;
    }
    if (!sPreferencesCache.containsKey(name)) {
      SharedPreferences preferences = AppContextHolder.getApplication()
          .getSharedPreferences(name, Context.MODE_PRIVATE);
      sPreferencesCache.put(name, preferences);
    }
    return sPreferencesCache.get(name);
  }

  public static int getInt(String key, int defValue) {
    return getIntFrom(getDefaultName(), key, defValue);
  }

  public static int getIntFrom(String sourceName, String key, int defValue) {
    if (TextUtils.isEmpty(sourceName) || TextUtils.isEmpty(key)) {
      // Returns 0 rather than defValue for an empty file name or key, or when there is no
      // application; defValue applies only when the key is absent from an existing file.
      return 0;
    }
    SharedPreferences preferences = getPreferences(sourceName);
    return preferences == null ? 0 : preferences.getInt(key, defValue);
  }

  public static long getLong(String key, long defValue) {
    return getLongFrom(getDefaultName(), key, defValue);
  }

  public static long getLongFrom(String sourceName, String key, long defValue) {
    if (TextUtils.isEmpty(sourceName) || TextUtils.isEmpty(key)) {
      return 0;
    }
    SharedPreferences preferences = getPreferences(sourceName);
    return preferences == null ? 0 : preferences.getLong(key, defValue);
  }

  public static Pair<Integer, Integer> getPair(String key, Pair<Integer, Integer> defaultValue) {
    // Reads the JSON written by putPair: {"first":3,"second":5} gives (3, 5). The "{}" default,
    // text that isn't JSON and an empty object all return defaultValue; a missing field reads as
    // 0.
    String value = getString(key, "{}");
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(value);
    } catch (Exception e) {
      return defaultValue;
    }
    boolean isEmpty = !jsonObject.keys().hasNext();
    if (isEmpty) {
      return defaultValue;
    }
    int first = jsonObject.optInt("first");
    int second = jsonObject.optInt("second");
    return Pair.create(first, second);
  }

  public static String getString(String key) {
    return getString(key, "");
  }

  public static String getString(String key, String defValue) {
    return getStringFrom(getDefaultName(), key, defValue);
  }

  public static String getStringFrom(String sourceName, String key, String defValue) {
    String value = defValue;
    // An empty file name or key yields "" and ignores defValue, while a missing application yields
    // defValue.
    if (TextUtils.isEmpty(sourceName) || TextUtils.isEmpty(key)) {
      return "";
    }
    SharedPreferences preferences = getPreferences(sourceName);
    if (preferences != null) {
      value = preferences.getString(key, defValue);
    }
    return value;
  }

  public static boolean getBooleanFrom(String sourceName, String key, boolean defValue) {
    if (TextUtils.isEmpty(sourceName) || TextUtils.isEmpty(key)) {
      // Gives false for an empty name or key or a missing application, whatever defValue is.
      return false;
    }
    SharedPreferences preferences = getPreferences(sourceName);
    return preferences == null ? false : preferences.getBoolean(key, defValue);
  }

  public static boolean getBoolean(String key, boolean defVlaue) {
    return getBooleanFrom(getDefaultName(), key, defVlaue);
  }

  @SuppressLint("ApplySharedPref")
  private static void applyEdit(Editor editor) {
    if (editor != null) {
      // apply writes to disk in the background and returns at once; below API 14 the blocking
      // commit is used.
      if (Build.VERSION.SDK_INT >= 14) {
        editor.apply();
      } else {
        editor.commit();
      }
    }
  }

  public static void remove(String key) {
    removeFrom(getDefaultName(), key);
  }

  public static void removeFrom(String sourceName, String key) {
    if (TextUtils.isEmpty(sourceName) || TextUtils.isEmpty(key)) {
      return;
    }
    Editor edit = getEditor(sourceName);
    if (edit != null) {
      edit.remove(key);
      applyEdit(edit);
    }
  }

  public static void setDefaultName(String name) {
    if (TextUtils.isEmpty(name)) {
      return;
    }
    // The first non-empty name wins. A second call throws in debug mode and otherwise only prints
    // the stack trace, keeping the first name. Values written through the default methods before
    // this call went to the package-based file and aren't read afterwards.
    if (TextUtils.isEmpty(sDefaultName)) {
      sDefaultName = name;
    } else {
      IllegalStateException exception = new IllegalStateException(
          "<setDefaultName> can only called once, otherwise <sDefaultName> will be overwritten");
      if (AppContextHolder.isDebugMode()) {
        throw exception;
      } else {
        exception.printStackTrace();
      }
    }
  }

  public static void putInt(String key, int value) {
    putIntTo(getDefaultName(), key, value);
  }

  public static void putLong(String key, long value) {
    putLongTo(getDefaultName(), key, value);
  }

  public static void putPair(String key, Pair<Integer, Integer> value) {
    // Stored as a JSON string under key in the default file, the form that getPair parses.
    if (value == null) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("first", value.first);
      jsonObject.put("second", value.second);
      putString(key, jsonObject.toString());
    } catch (JSONException exception) {
    }
  }

  public static void putString(String key, String value) {
    putStringTo(getDefaultName(), key, value);
  }

  public static void putIntTo(String sourceName, String key, int value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    Editor edit = getEditor(sourceName);
    if (edit != null) {
      edit.putInt(key, value);
      applyEdit(edit);
    }
  }

  public static void putLongTo(String sourceName, String key, long value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    Editor edit = getEditor(sourceName);
    if (edit != null) {
      edit.putLong(key, value);
      applyEdit(edit);
    }
  }

  public static void putStringTo(String sourceName, String key, String value) {
    // A null value is ignored rather than removing the key, and the text is trimmed, so " a "
    // reads back as "a". The file name isn't checked here; an empty one makes getPreferences
    // return null, so nothing is written.
    if (TextUtils.isEmpty(key) || value == null) {
      return;
    }
    Editor edit = getEditor(sourceName);
    if (edit != null) {
      edit.putString(key, value.trim());
      applyEdit(edit);
    }
  }

  public static void putBooleanTo(String sourceName, String key, boolean value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    Editor edit = getEditor(sourceName);
    if (edit != null) {
      edit.putBoolean(key, value);
      applyEdit(edit);
    }
  }

  public static void putBoolean(String key, boolean value) {
    putBooleanTo(getDefaultName(), key, value);
  }

}
