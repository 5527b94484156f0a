/*
 * Application base class that stores itself in a companion field during onCreate, so other code
 * can reach the application statically.
 */
package com.valratix.androidb.mvvm

import androidx.multidex.MultiDexApplication

open class BaseApplication : MultiDexApplication() {

    companion object {
        var application: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }

}
