/*
 * Lazily holds a single list of cities loaded from the city-timezone.json asset. Each JSON
 * object's "timezone" string becomes the city name and its integer "offset" the GMT offset. That
 * offset is raised by one for European or American names while London or New York is in summer
 * time at load time. getCityTimeZones and findCity both trigger the load when the list is empty.
 */
package com.cybemex.android.alarmclock.util;

import android.text.TextUtils;

import com.cybemex.android.alarmclock.bean.CityTimeZoneBean;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityTimeZoneManager {

    private static CityTimeZoneManager instance = null;

    private List<CityTimeZoneBean> cities = new ArrayList<>();

    public static CityTimeZoneManager getInstance() {
        if(instance == null) {
            // The null check is repeated inside the lock, so two threads passing the first check
            // construct only one instance.
            synchronized(CityTimeZoneManager.class) {
                if(instance != null) {
                    return instance;
                }
                instance = new CityTimeZoneManager();
            }
        }

        return instance;
    }

    public List<CityTimeZoneBean> getCityTimeZones() {
        // The asset is read again on every call while the list stays empty.
        if(cities == null || cities.size() == 0) {
            loadCities();
        }
        return cities;
    }

    public CityTimeZoneBean findCity(String city) {
        if(cities == null || cities.size() == 0) {
            loadCities();
        }
        for(CityTimeZoneBean tz : cities) {
            // Matching ignores case, the first match wins, and null is returned if nothing
            // matches.
            if(tz.getCityName().equalsIgnoreCase(city)) {
                return tz;
            }
        }
        return null;
    }

    /**
     * Entries are appended to the current list, not replacing it.
     */
    public void loadCities() {
        try {
            if(cities == null) {
                cities = new ArrayList<>();
            }

            // City names are not zone ids ("Europe/伦敦"): European cities follow London's summer
            // time and American ones New York's.
            Calendar c = Calendar.getInstance();

            StringBuilder sb = new StringBuilder();

            InputStream in = ApplicationHolder.getApplication().getAssets().open("city-timezone.json");

            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String str;

            // Lines are joined without separators, which still parses as JSON.
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }

            br.close();

            // An empty asset leaves the list unchanged.
            if(TextUtils.isEmpty(sb.toString())) {
                return;
            }

            JSONArray jsonArr = new JSONArray(sb.toString());
            if(jsonArr.length() <= 0) {
                return;
            }

            for(int i = 0; i < jsonArr.length(); i ++) {
                // Array elements that are not objects are skipped.
                JSONObject jsonObj = jsonArr.optJSONObject(i);
                if(jsonObj == null) {
                    continue;
                }
                CityTimeZoneBean tb = new CityTimeZoneBean();
                String city = jsonObj.optString("timezone");
                tb.setCityName(city);
                // optString gives "" and optInt gives 0 for missing keys.
                int offset = jsonObj.optInt("offset");
                // "Europe" is checked first. Example: "Europe/..." with offset 1 while London is
                // in summer time is stored as "2".
                if((city.contains("Europe") || city.contains("America"))
                        && TimeZone.getTimeZone(city.contains("Europe") ? "Europe/London" : "America/New_York")
                                .inDaylightTime(c.getTime())) {
                    offset++;
                }
                tb.setGmtOffset(String.valueOf(offset));
                cities.add(tb);
            }

        } catch (IOException e) {
            // On a read or parse error, the error is printed, and entries added before the failure
            // stay in the list.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
