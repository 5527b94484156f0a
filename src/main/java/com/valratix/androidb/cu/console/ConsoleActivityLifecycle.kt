package com.valratix.androidb.cu.console

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Shows the console while any activity of the app is started and hides it when the app goes to
 * the background.
 */
class ConsoleActivityLifecycle : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    // openConsole already shows it, so only a console hidden here is shown again.
    private var hidden = false

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0 && hidden) {
            hidden = false
            ConsoleImpl.getInstance().show()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            hidden = true
            ConsoleImpl.getInstance().hide()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
