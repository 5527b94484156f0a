/*
 * Reads the app's version code and name from PackageManager, and produces a device identifier that
 * stays the same across calls. Each method gets its Context from
 * BaseApplication.Companion.getApplication(); with no context the version methods return 0 or "".
 * getDeviceId first returns any value cached by SharePreferenceUtils. Otherwise it derives one
 * from telephony or ANDROID_ID depending on API level, falls back to a random UUID, and stores the
 * result so later calls return it.
 */
package com.dorlatra.commonlib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valratix.androidb.mvvm.BaseApplication;

import java.util.UUID;

public class DeviceUtils {
    private static final String TAG = "_DeviceUtils";

    /**
     * 获取版本号
     */
    public static int getVersionCode() {
        int versionCode = 0;
        Context context = BaseApplication.Companion.getApplication();
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // The package looked up is the app's own; if it is not found, the error is only
                // logged and 0 is returned.
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.error(TAG, "getVersionCode NameNotFoundException: " + e.getMessage());
            }
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        String versionName = "";
        Context context = BaseApplication.Companion.getApplication();
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Same lookup as getVersionCode, returning "" when there is no context or the
                // lookup fails.
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.error(TAG, "getVersionName NameNotFoundException: " + e.getMessage());
            }
        }
        return versionName;
    }


    /**
     * The lint warnings are suppressed here, and the permission is checked at runtime below for
     * API levels from M up to below Q.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId() {
        String device_id = SharePreferenceUtils.getDeviceId();
        if (!TextUtils.isEmpty(device_id)) {
            return device_id;
        }
        Context context = BaseApplication.Companion.getApplication();
        if (context != null) {
            // Below Android 10 (Q) the telephony device id is used. From M on, it is read only
            // when READ_PHONE_STATE is granted; otherwise device_id stays empty and the UUID
            // fallback applies.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        device_id = tm.getDeviceId();
                    }
                } else {
                    device_id = tm.getDeviceId();
                }
            } else {
                // From Q on, the ANDROID_ID setting is read instead.
                device_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        if (TextUtils.isEmpty(device_id)) {
            // The last resort; since it is stored below, later calls return the same UUID from the
            // cache.
            device_id = UUID.randomUUID().toString();
        }
        SharePreferenceUtils.setDeviceId(device_id);
        return device_id;
    }
}
