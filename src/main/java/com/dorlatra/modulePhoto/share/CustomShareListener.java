/*
 * Receives the Umeng share result for a photo detail screen. Success and cancel are only logged.
 * On an error for the WeChat or QQ platforms, a toast built from the activity's string resources
 * is shown. Other platforms show nothing.
 */
package com.dorlatra.modulePhoto.share;

import android.text.TextUtils;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.modulePhoto.detail.PhotoDetailActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class CustomShareListener implements UMShareListener {
    private static final String TAG = "_CustomShareListener";

    /**
     * A weak reference, so this listener does not keep the activity alive while a share is in
     * progress.
     */
    private WeakReference<PhotoDetailActivity> mActivity;

    public CustomShareListener(PhotoDetailActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        LogUtils.debug(TAG, "onResult : " + share_media.getName());
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        LogUtils.debug(TAG, "onError : " + platform.getName());
        showToast(platform);
    }

    private void showToast(SHARE_MEDIA platform) {
        String toastTip = "";
        //如果检测到用户没有安装指定的 APP，请在onError()回调中进行提示
        switch (platform) {
            // WeChat and WeChat Moments share one message, and QQ and Qzone share another.
            case WEIXIN:
            case WEIXIN_CIRCLE:
                toastTip = (mActivity.get().getString(R.string.app_share_error_tip_weixin));
                break;
            case QZONE:
            case QQ:
                toastTip = (mActivity.get().getString(R.string.app_share_error_tip_qq));
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(toastTip)) {
            EasyToastUtils.showShortToast(toastTip);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtils.debug(TAG, "onCancel : " + share_media.getName());
    }

}
