/*
 * Reports screen size and system bar heights in pixels. Width and height come from the system
 * Resources and need no application. The bar heights look up the platform's own dimen resources
 * through the application and return 0 when it is null or the resource is not found.
 */
package com.valratix.androidb.cu.utils

import android.content.res.Resources
import com.valratix.androidb.mvvm.BaseApplication

object ScreenUtils {

    @JvmStatic
    fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(): Int {
        var result = 0
        val app = BaseApplication.application
        app?.let {
            val resourceId =
                it.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when no such resource exists, so this check keeps the
            // default of 0.
            if (resourceId > 0) {
                result = it.resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    @JvmStatic
    fun getNavigationBarHeight(): Int {
        var result = 0
        val app = BaseApplication.application
        app?.let {
            val resourceId =
                it.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = it.resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }
}
