/*
 * Both checks compare Build.MANUFACTURER with one fixed lowercase name, ignoring case; a null
 * manufacturer gives false.
 */
package com.dorlatra.commonlib.utils;

import android.os.Build;

/**
 * 手机厂商判断
 */
public class PhoneManufacturerUtils {

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHUAWEI() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
