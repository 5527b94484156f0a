/*
 * Reacts to callbacks from the Umeng share SDK for one share action. The start callback does
 * nothing, and success and cancel are only logged. An error is logged and then turned into a short
 * toast whose text depends on the target platform. The hosting activity is held only weakly and is
 * read only when an error tip needs a localized string.
 */
package com.dorlatra.commonlib.ui.listener;

import android.text.TextUtils;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * <p>description：自定义第三方分享回调</p>
 **/
public class CustomShareListener implements UMShareListener {
    private static final String TAG = "_CustomShareListener";

    /**
     * Held weakly so this listener does not by itself keep the activity alive; it is dereferenced
     * only inside showToast.
     */
    private WeakReference<BaseActivity> mActivity;

    public CustomShareListener(BaseActivity activity) {
        this.mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        LogUtils.debug(TAG, "onResult : " + share_media.getName());
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtils.debug(TAG, "onError : " + share_media.getName());
        // The log line comes first, so the failing platform is recorded even when no toast is
        // shown for it.
        showToast(share_media);
    }

    private void showToast(SHARE_MEDIA media) {
        String tip = "";
        // WeChat and WeChat Moments share one tip, and QQ and Qzone share another; any other
        // platform leaves tip empty, so nothing is shown. For example, an error on QZONE shows the
        // QQ tip.
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                tip = mActivity.get().getString(R.string.app_share_error_tip_weixin);
                break;
            case QQ:
            case QZONE:
                tip = mActivity.get().getString(R.string.app_share_error_tip_qq);
                break;
        }

        //显示提示
        if (!TextUtils.isEmpty(tip)) {
            EasyToastUtils.showShortToast(tip);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtils.debug(TAG, "onCancel : " + share_media.getName());
    }
}
