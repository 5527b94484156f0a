/*
 * NavigationCallback passed to ARouter navigation calls. onFound, onLost and onArrival only log
 * the route path. onInterrupt, reached when LoginInterceptor blocks a route, opens the one-key
 * login screen and forwards the blocked route's extras so they reach that screen.
 */
package com.dorlatra.commonlib.arouter;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.utils.LogUtils;

public class LoginNavigationCallback implements NavigationCallback {

    private static String TAG = "_LoginNavigationCallback";

    @Override
    public void onFound(Postcard postcard) {
        LogUtils.debug(TAG, "found: " + postcard.getPath());
    }

    @Override
    public void onLost(Postcard postcard) {
        LogUtils.error(TAG, "onLost: " + postcard.getPath());
    }

    @Override
    public void onArrival(Postcard postcard) {
        LogUtils.debug(TAG, "onArrival: " + postcard.getPath());
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        String path = postcard.getPath();
        LogUtils.debug(TAG, "onInterrupt path："+ path);

        // The blocked postcard's extras are copied onto the login route so the arguments of the
        // original request are kept.
        Bundle bundle = postcard.getExtras();
        ARouter.getInstance().build(ArouterPath.APP_ONE_KEY_LOGIN_ACTIVITY)
                .with(bundle)
                .navigation();
    }
}
