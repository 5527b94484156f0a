/*
 * Global ARouter interceptor that gates navigation on login state. A logged-in user passes every
 * route; otherwise only the one-key login, main and photo detail routes continue, and all others
 * are interrupted. LoginNavigationCallback's onInterrupt then reroutes the interrupted request to
 * the one-key login screen.
 */
package com.dorlatra.commonlib.arouter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.LogUtils;

@Interceptor(priority = 1, name = "LoginInterceptor")
public class LoginInterceptor implements IInterceptor {
    private final static String TAG = "_LoginInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        Log.e(TAG, "LoginInterceptor process path: "+path);
        boolean isLogin = Cache.getInstance().isLogin();
        // Logged in: continue at once and return, so the allow list below is never checked.
        if (isLogin) {
            callback.onContinue(postcard);
            return;
        }
        // Cases fall through, so these three paths share one continue branch; any path not listed,
        // including the other login route, is blocked.
        switch (path) {
            case ArouterPath.APP_ONE_KEY_LOGIN_ACTIVITY:
            case ArouterPath.APP_MAIN_ACTIVITY:
            case ArouterPath.APP_PHOTO_DETAIL_ACTIVITY:
                callback.onContinue(postcard);
                break;
            default:
                // Interrupting ends the navigation, and ARouter reports it to the
                // NavigationCallback passed to navigation(), if any.
                callback.onInterrupt(null);
                break;
        }
    }

    @Override
    public void init(Context context) {
        LogUtils.debug(TAG, "LoginInterceptor init success");
    }
}
