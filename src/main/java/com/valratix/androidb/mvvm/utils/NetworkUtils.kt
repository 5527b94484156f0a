/*
 * Reports connectivity through the system ConnectivityManager. A missing service or no active
 * network both give false, because the safe-call chain ends in a comparison with true.
 */
package com.valratix.androidb.mvvm.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
