// Stand-in for UMeng share (not served by any registry): the share board is a plain dialog listing the platforms;
// sharing reports through UMShareListener.onError that the platform's app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = {};
    private ShareBoardlistener mBoardListener;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setItems(names, (dialog, which) -> {
            SHARE_MEDIA media = mDisplayList[which];
            if (mBoardListener != null) {
                mBoardListener.onclick(new SnsPlatform(), media);
            } else {
                setPlatform(media).share();
            }
        });
        if (config.isCancelButtonVisible()) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(config.getBackgroundColor()));
        }
    }

    public void share() {
        if (mCallback != null && mPlatform != null) {
            mCallback.onStart(mPlatform);
            mCallback.onError(mPlatform, new Throwable(mPlatform.getName() + " 未安装"));
        }
    }
}
