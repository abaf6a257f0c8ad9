/*
 * Keeps a process-wide location tracker: a lazily created singleton holding the application
 * context and the system LocationManager. Last-known-location queries try the network provider
 * first and GPS second. GPS updates are streamed to a single registered callback. Each incoming
 * fix is compared with the stored best fix by age, accuracy and provider, and the callback gets
 * the stored best fix rather than the raw update. Static helpers check the configured locale's
 * language and country.
 */
package com.calvofen.lockscreenclock.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.obtara.android.framework.util.AppContextHolder;

import java.util.Locale;

public class LocationUtil {

    public Location getLastKnownLocation() {
        // Fine-location permission is checked before any LocationManager call; without it the
        // method returns null instead of throwing.
        int permissionCode = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCode != PackageManager.PERMISSION_GRANTED)
            return null;
        if (mlocationManager == null)
            return null;

        // The network fix overwrites mCurrentLocation directly, without going through
        // isBetterLocation. GPS is asked only when it is null, and if both are null the stored fix
        // becomes null.
        mCurrentLocation = mlocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (mCurrentLocation != null)
            return mCurrentLocation;
        mCurrentLocation = mlocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return mCurrentLocation;
    }

    /**
     * A null current best always loses. An age gap beyond two minutes decides outright. Otherwise
     * better accuracy wins, a newer fix wins if it is not less accurate, and a newer fix from the
     * same provider wins if it is at most 200 m less accurate.
     */
    public boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }
        // 时间差超过两分钟视为明显更新或明显更旧
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // A fix 150 s newer gives a delta of 150000 ms, which exceeds 120000, so it is accepted
        // whatever its accuracy.
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;
        if (isSignificantlyNewer) {
            return true;
            // 如果新位置比当前位置旧超过2分钟，不认为它更好
        } else if (isSignificantlyOlder) {
            return false;
        }
        // 检查准确度是否足够
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        // 检查位置是否拥有相同的关联
        String provider1 = location.getProvider();
        String provider2 = currentBestLocation.getProvider();
        boolean isFromSameProvider = isSameProvider(provider1, provider2);

        // 相对位置选择打得分算法
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**
     * 检查两个provider是否一样
     *
     * @param provider1 provider1
     * @param provider2 provider2
     * @return 如果相同true，否则false
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * 判断是否是中文
     */
    public static boolean isZh(Context context) {
        // Uses the configuration's primary locale, and the language code is tested with endsWith,
        // so "zh" matches whatever the country.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }


    /**
     * 是否是中国
     */
    public static boolean isZhCN(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String counName = locale.getCountry();
        // Both the language and the country must match, so a "zh" locale with country "TW" returns
        // false.
        if (language.endsWith("zh") && TextUtils.equals("CN", counName))
            return true;
        else
            return false;
    }
    /**
     * 实时定位监听
     */

    // 当定位点发生变化时需要回调的接口
    public interface LocationChangeListener {
        public void locationChange(Location location);
    }

    /**
     * Public, and replaced by each start call, so only the latest caller is notified; stop clears
     * it.
     */
    public LocationChangeListener mlocationChangeListener;
    private static final String TAG = "LocationDemo";
    /**
     * Two minutes in milliseconds (120000), the age gap beyond which isBetterLocation ignores
     * accuracy.
     */
    private static final int TWO_MINUTES = 1000 * 120;
    private Context mContext;
    private MyLocationListener[] listeners;
    private LocationManager mlocationManager;
    private static LocationUtil instance;

    /**
     * Shared best-known fix, written by getLastKnownLocation and by the listener, and passed to
     * the callback.
     */
    public Location mCurrentLocation;

    /**
     * Created on first use, with creation done under a class-level lock; the constructor takes the
     * application context from AppContextHolder.
     */
    public static LocationUtil getInstance() {
        if (instance == null) {
            synchronized (LocationUtil.class) {
                if (instance == null) {
                    instance = new LocationUtil();
                }
            }
        }
        return instance;
    }

    private LocationUtil() {
        listeners = new MyLocationListener[2];
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = new MyLocationListener();
        }
        mContext = AppContextHolder.getApplication();
        mlocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startRequestLocationUpdates(LocationChangeListener locationChangeListener) {
        int permissionCode = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCode != PackageManager.PERMISSION_GRANTED)
            return;
        mlocationChangeListener = locationChangeListener;
        // Updates come only from GPS and only if it is enabled; minimum time and distance of 0
        // deliver every fix it produces. If GPS is off, the callback is stored but never called.
        if (mlocationManager != null && mlocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mlocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listeners[1]);
        }
    }

    /**
     * 取消定位请求
     */
    public void stopRequestLocationUpdates() {
        // The callback is cleared before the permission check, so even without permission no
        // further fixes are forwarded.
        mlocationChangeListener = null;
        int permissionCode = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCode != PackageManager.PERMISSION_GRANTED)
            return;
        if (mlocationManager != null)
            mlocationManager.removeUpdates(listeners[1]);
    }


    //自定义LocationListener
    private class MyLocationListener implements LocationListener {
        boolean mValid = false;
        Location mLastLocation;

        @Override
        public void onLocationChanged(Location location) {
            //经过此次定位后，经纬度发生变化，在此监听事件中获取新的经纬度
            if (isBetterLocation(location, mCurrentLocation)) {
                mCurrentLocation = location;
            }
            // Copied to a local first, so a stop that clears the field between the check and the
            // call does not dereference null.
            LocationChangeListener callback = mlocationChangeListener;
            if (callback != null)
                callback.locationChange(mCurrentLocation);
            //通过接口函数的参数进行回调
        }

        @Override
        public void onProviderDisabled(String provider) {
            //返回LocationProvider不可用时系统回调
            String message = "no support current " + provider;
            mValid = false;
        }

        @Override
        public void onProviderEnabled(String provider) {
            //返回LocationProvider可用时系统回调
            String message = " support current " + provider;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            //返回LocationProvider的状态改变时的系统回调
            switch (status) {
                case LocationProvider.OUT_OF_SERVICE:
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    mValid = false;
                    break;
            }
        }
    }

}
