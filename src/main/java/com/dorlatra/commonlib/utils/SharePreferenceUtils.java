/*
 * Keeps small app settings in the private SharedPreferences file "app_data": ids, a token, flags,
 * the selected city, and comma-joined histories of recent cities and photo searches. The single
 * SharedPreferences is opened once when the class loads, so BaseApplication.instance() must
 * already be usable by then. Getters read with fixed defaults, and every setter writes through
 * putValue, which applies the change.
 */
package com.dorlatra.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorlatra.commonlib.ui.base.BaseApplication;

import java.util.Set;

/**
 * 简介 :沙盒缓存工具类
 */
public class SharePreferenceUtils {

    private static final String TAG = "share";
    private static final String SP_NAME = "app_data";
    private final static SharedPreferences mSp = BaseApplication.instance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

    /**
     * These are the key names in the stored file; renaming one makes values saved under the old
     * key unreadable.
     */
    private final static String DEVICE_ID = "device_id";
    private final static String USER_ID = "app_user_id";
    private final static String TOKEN = "app_token";
    private final static String SPLASH_PROTOCOL = "app_protocol";
    private final static String MI_POSITION_REJECT = "xiaomi_position_reject";
    private final static String CITY_RECENTLY = "app_city_recently";
    private final static String PHOTO_SEARCH = "app_photo_search";
    private final static String CUR_SELECT_CITY = "app_cur_select_city";
    private final static String IS_CAMERAMAN = "app_is_cameraman";
    private final static String CAMERAMAN_ID = "app_cameraman_id";




    /**
     * 设备码
     */
    public static String getDeviceId() {
        // Returns "" when the key was never written.
        return mSp.getString(DEVICE_ID, "");
    }

    public static void setDeviceId(String id) {
        putValue(DEVICE_ID, id);
    }

    /**
     * 用户id
     */
    public static String getUserId() {
        return mSp.getString(USER_ID, "");
    }

    public static void setUserId(String id) {
        putValue(USER_ID, id);
    }

    /**
     * 存储token
     */
    public static void setToken(String token){
        putValue(TOKEN,token);
    }

    public static String getToken() {
        return mSp.getString(TOKEN, "");
    }

    /**
     * 闪屏页协议
     */
    public static void setSplashProtocol(boolean isSplashProtocol) {
        putValue(SPLASH_PROTOCOL, isSplashProtocol);
    }

    public static boolean getSplashProtocol() {
        return mSp.getBoolean(SPLASH_PROTOCOL, false);
    }

    /**
     * 小米定位权限是否被拒绝
     */
    public static void setMiPositionReject(boolean rejected) {
        putValue(MI_POSITION_REJECT, rejected);
    }

    public static boolean getMiPositionReject() {
        return mSp.getBoolean(MI_POSITION_REJECT, false);
    }

    /**
     * 定位最近选择城市
     *
     * @param city 城市
     */
    public static void setCityRecently(String city) {
        // Empty input and the literal text "null" are rejected and logged.
        if (!TextUtils.isEmpty(city) && !"null".equals(city)) {
            String oldCity = mSp.getString(CITY_RECENTLY, "");
            // The stored form is city + "," + previous value, e.g. "上海,北京,". split drops the
            // trailing empty piece, and an empty store gives [""].
            String[] cityVal = oldCity.split(",");
            boolean isHave = false;
            if (cityVal.length > 0) {
                for (int index = 0; index < cityVal.length; index++) {
                    // Only the first 12 entries are checked for a duplicate, and a match ends the
                    // call without writing. The list itself has no length cap.
                    if (index >= 12) {
                        break;
                    }
                    if (cityVal[index].equals(city)) {
                        isHave = true;
                        break;
                    }
                }
            }
            if (isHave) {
                return;
            }
            // New cities go to the front, and the stored value is re-read via getCityRecently.
            putValue(CITY_RECENTLY, city + "," + getCityRecently());
        } else {
            LogUtils.error(TAG, "setCityRecently city is null");
        }
    }

    public static String getCityRecently() {
        return mSp.getString(CITY_RECENTLY, "");
    }

    /**
     * 最近的图片搜索
     */
    public static void setPhotoSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword) && !"null".equals(keyword)) {
            String history = mSp.getString(PHOTO_SEARCH, "");
            // Earlier occurrences of the keyword text are removed with String.replace before the
            // keyword is put at the front, so a repeated search moves to the start.
            if (history.contains(keyword)) {
                history = history.replace(keyword, "");
            }
            putValue(PHOTO_SEARCH, keyword + "," + history);
        } else {
            LogUtils.error(TAG, "setPhotoSearch city is null");
        }
    }

    public static String getPhotoSearch() {
        return mSp.getString(PHOTO_SEARCH, "");
    }

    public static void deleteItemPhotoSearch(String searchKey) {
        String history = mSp.getString(PHOTO_SEARCH, "");
        // searchKey must be non-null because String.contains throws on null; the value is written
        // back even when nothing was removed.
        if (history.contains(searchKey)) {
            history = history.replace(searchKey, "");
        }
        putValue(PHOTO_SEARCH, history);
    }

    public static void deleteAllPhotoSearch() {
        putValue(PHOTO_SEARCH, "");
    }

    /**
     * 选定当前城市
     *
     * @param curCity 当前城市
     */
    public static void setCurSelectCity(String curCity) {
        putValue(CUR_SELECT_CITY, curCity);
    }

    public static String getCurSelectCity() {
        // Defaults to 北京 when no city was ever stored.
        return mSp.getString(CUR_SELECT_CITY, "北京");
    }

    /**
     * 当前是否是摄影师
     */
    public static void setIsCameraman(int isCameraman) {
        // Stored as an int; getIsCameraman treats only 1 as true, so 0, 2 or a missing value all
        // read as false.
        putValue(IS_CAMERAMAN, isCameraman);
    }

    public static boolean getIsCameraman() {
        if (mSp.getInt(IS_CAMERAMAN, 0) == 1) {
            return true;
        }
        return false;
    }

    /**
     * 设置摄影师id
     *
     * @param cameramanId 摄影师id
     */
    public static void setCameramanId(String cameramanId) {
        putValue(CAMERAMAN_ID, cameramanId);
    }

    public static String getCameramanId() {
        return mSp.getString(CAMERAMAN_ID, "");
    }

    /**
     * Dispatches on the runtime type. Null or any other type puts nothing, yet apply still runs,
     * so setUserId(null), for example, keeps the old value.
     */
    private static void putValue(String key, Object object) {
        SharedPreferences.Editor editor = mSp.edit();
        if (object instanceof String) {
            editor.putString(key, ((String) object));
        } else if (object instanceof Integer) {
            editor.putInt(key, ((Integer) object));
        } else if (object instanceof Long) {
            editor.putLong(key, ((Long) object));
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) object));
        } else if (object instanceof Float) {
            editor.putFloat(key, ((Float) object));
        } else if (object instanceof Set) {
            editor.putStringSet(key, ((Set<String>) object));
        }
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // getter called right after sees the new value.
        editor.apply();
    }


}
