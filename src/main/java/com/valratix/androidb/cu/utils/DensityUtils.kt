/*
 * Converts between dp or sp and pixels using the display metrics of the application held in
 * BaseApplication.application. Each method reads that application on every call and returns zero
 * when it is null, so results only mean something once it has been set.
 */
package com.valratix.androidb.cu.utils

import android.util.TypedValue
import com.valratix.androidb.mvvm.BaseApplication

object DensityUtils {

    @JvmStatic
    fun dp2px(dpVal: Float): Int {
        val app = BaseApplication.application
        app?.let {
            // toInt truncates, so at density 2.75 a value of 1.5dp gives 4.125 and returns 4.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                it.resources.displayMetrics).toInt()
        }
        return 0
    }

    @JvmStatic
    fun sp2px(spVal: Float): Int {
        val app = BaseApplication.application
        app?.let {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                it.resources.displayMetrics).toInt()
        }
        return 0
    }

    @JvmStatic
    fun px2dp(pxVal: Float): Float {
        val app = BaseApplication.application
        app?.let {
            return pxVal / it.resources.displayMetrics.density
        }
        return 0f
    }

    @JvmStatic
    fun px2sp(pxVal: Float): Float {
        val app = BaseApplication.application
        app?.let {
            return pxVal / it.resources.displayMetrics.scaledDensity
        }
        return 0f
    }
}
