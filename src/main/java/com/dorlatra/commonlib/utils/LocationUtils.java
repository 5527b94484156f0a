/*
 * getCity walks the enabled providers in the order getProviders returns them, stops at the first
 * whose last fix reverse-geocodes to a locality, and returns that name; the instance holds nothing
 * but the application context.
 */
package com.dorlatra.commonlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位城市：系统 LocationManager 的最近一次位置，经 Geocoder 反查城市名（去掉末尾的"市"）。
 */
public class LocationUtils {
    private final Context mContext;

    private LocationUtils(Context context) {
        // Holding the application context means the helper never keeps a reference to an activity.
        this.mContext = context.getApplicationContext();
    }

    public static LocationUtils getInstance(Context context) {
        // Each call builds a new instance; nothing is cached between calls.
        return new LocationUtils(context);
    }

    /**
     * @return 城市名；没有位置、无权限或反查失败时为 ""
     */
    @SuppressLint("MissingPermission")
    public String getCity() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !Geocoder.isPresent()) {
            return "";
        }
        try {
            // A provider with no stored fix, or whose fix yields no locality, just moves the loop
            // on to the next provider.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location == null) {
                    continue;
                }
                List<Address> list = new Geocoder(mContext, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) {
                    String city = list.get(0).getLocality();
                    // For example "杭州市" becomes "杭州"; a name without the suffix is returned
                    // unchanged.
                    return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
                }
            }
        } catch (SecurityException | IOException e) {
            LogUtils.error("_LocationUtils", "getCity: " + e.getMessage());
        }
        return "";
    }
}
