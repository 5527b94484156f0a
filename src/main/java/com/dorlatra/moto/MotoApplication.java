/*
 * Runs process-wide setup once at app start: routing, toasts, and the Fu network layer with its
 * base URL, request interceptor and status handler. Analytics starts only if the stored splash
 * protocol flag is set.
 */
package com.dorlatra.moto;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.net.HttpInterceptor;
import com.dorlatra.commonlib.model.net.NetStatusHandle;
import com.dorlatra.commonlib.ui.base.BaseApplication;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.hjq.toast.Toaster;
import com.umeng.commonsdk.UMConfigure;
import com.valratix.androidb.fu.Fu;
import com.valratix.androidb.fu.FuConfig;
import com.valratix.androidb.mvvm.model.net.HttpConfig;

/**
 * 应用入口：路由、网络、Toast 与友盟的初始化
 */
public class MotoApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        Toaster.init(this);
        // The base URL comes from the app_base_url string resource, and every request passes
        // through a new HttpInterceptor. NetStatusHandle is registered by its class, not as an
        // instance.
        Fu.init(new FuConfig.Builder()
                .setHttpConfig(new HttpConfig.Builder()
                        .setBaseUrl(getString(R.string.app_base_url))
                        .addInterceptor(new HttpInterceptor())
                        .build())
                .setStatusHandleCls(NetStatusHandle.class)
                .build());
        // 已同意隐私协议的后续启动，在此初始化友盟（首次同意时由闪屏页初始化）
        if (SharePreferenceUtils.getSplashProtocol()) {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", 1, null);
        }
    }
}
