/*
 * Thin wrappers over android.util.Log at five levels. Each call first hands the tag joined to the
 * message to saveLog, then logs through Log and returns its int result. getTAG passes the tag
 * through unchanged.
 */
package com.dorlatra.commonlib.utils;

import android.util.Log;

public class LogUtils {

    public static int verbose(String tag, String msg) {
        saveLog(getTAG(tag) + msg);
        return Log.v(getTAG(tag), msg);
    }

    public static int debug(String tag, String msg) {
        saveLog(getTAG(tag) + msg);
        return Log.d(getTAG(tag), msg);
    }

    public static int info(String tag, String msg) {
        saveLog(getTAG(tag) + msg);
        return Log.i(getTAG(tag), msg);
    }

    public static int warn(String tag, String msg) {
        saveLog(getTAG(tag) + msg);
        return Log.w(getTAG(tag), msg);
    }

    public static int error(String tag, String msg) {
        saveLog(getTAG(tag) + msg);
        return Log.e(getTAG(tag), msg);
    }

    public static int error(String tag, Throwable tr) {
        saveLog(getTAG(tag) + tr.getMessage());
        // String.valueOf turns a null message into the text "null" for Log.e.
        return Log.e(getTAG(tag), String.valueOf(tr.getMessage()));
    }

    private static void saveLog(String msg) {
    }

    private static String getTAG(String tag) {
        return tag;
    }
}
