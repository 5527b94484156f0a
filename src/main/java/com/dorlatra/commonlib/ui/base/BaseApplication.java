/*
 * Stores the running Application in a static field during onCreate so instance() can return it;
 * before onCreate runs it returns null.
 */
package com.dorlatra.commonlib.ui.base;

import android.app.Application;

public class BaseApplication extends com.valratix.androidb.mvvm.BaseApplication {

    private static Application mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;

    }

    public static Application instance() {
        return mApp;
    }
}
