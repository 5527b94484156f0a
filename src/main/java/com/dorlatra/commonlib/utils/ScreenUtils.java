/*
 * Every method ignores its Context argument and forwards to the cu helpers, so the results depend
 * on those helpers alone; the Context parameter only keeps existing call sites compiling.
 */
package com.dorlatra.commonlib.utils;

import android.content.Context;

import com.valratix.androidb.cu.utils.DensityUtils;

/**
 * Context-taking forms of the screen helpers; they delegate to cu's ScreenUtils and DensityUtils.
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        return com.valratix.androidb.cu.utils.ScreenUtils.getStatusBarHeight();
    }

    public static int getNavigationBarHeight(Context context) {
        return com.valratix.androidb.cu.utils.ScreenUtils.getNavigationBarHeight();
    }

    public static int getScreenWidth(Context context) {
        return com.valratix.androidb.cu.utils.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight(Context context) {
        return com.valratix.androidb.cu.utils.ScreenUtils.getScreenHeight();
    }

    /**
     * dpValue passes through unchanged as a float; the rounding of the pixel result is whatever
     * DensityUtils.dp2px does.
     */
    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dp2px(dpValue);
    }
}
