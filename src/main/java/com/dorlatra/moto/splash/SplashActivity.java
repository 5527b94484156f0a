/*
 * Shows the launch screen, gates entry on a stored consent flag, then routes to the main screen, a
 * photo detail screen or a link handler. initView reads the pid/cartype/origin extras. If consent
 * is already stored it goes straight to initRequestPermissions; otherwise a consent dialog opens,
 * and declining it opens a second confirm dialog whose decline closes the activity.
 * initRequestPermissions caches the current city, then jumpToMain schedules a 500 ms runnable on
 * the main-thread handler, which onDestroy cancels. Links in the intent data, or arriving through
 * onNewIntent, pass through MobclickLink to umlinkAdapter, which chooses between jumpToDetail and
 * openMain.
 */
package com.dorlatra.moto.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.protocol.PrivacyWebActivity;
import com.dorlatra.commonlib.ui.protocol.UserWebActivity;
import com.dorlatra.commonlib.utils.LocationUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.moto.R;
import com.dorlatra.moto.databinding.ActivitySplashBinding;
import com.dorlatra.moto.main.MainActivity;
import com.dorlatra.moto.main.MainViewModel;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, MainViewModel> {

    private static final String TAG = "_SplashActivity";
    /**
     * Bound to the main looper, so the delayed jump and the delayed event post both run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept only so onDestroy can cancel the pending jump. Each jumpToMain call replaces it.
     */
    private Runnable mJumpRunnable;
    /**
     * Order matters: initRequestPermissions checks index 0 and index 1 separately.
     */
    private static final String[] REQUEST_LOCATION_PERMISSIONS = new String[]{//定位权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private Context mContext;

    @Override
    protected ActivitySplashBinding initViewBinding(LayoutInflater inflater) {
        return ActivitySplashBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtils.debug(TAG, "initView");

        // Read later by the router navigation and by the error dialog in umlinkAdapter.
        mContext = this;
        // Missing extras leave the fields null. "0".equals(null) is false, so a plain launch takes
        // the link-or-main branch in jumpToMain.
        if (getIntent() != null) {
            this.mPid = getIntent().getStringExtra("pid");
            this.mCarType = getIntent().getStringExtra("cartype");
            this.mOrigin = getIntent().getStringExtra("origin");
        }
        // A stored true skips both consent dialogs on every later launch.
        if (SharePreferenceUtils.getSplashProtocol()) {
            initRequestPermissions();
        } else {
            initProtocolDialog();
        }
    }

    private void initProtocolDialog() {
        LogUtils.debug(TAG, "initProtocolDialog");
        ProtocolDialog protocolDialog = new ProtocolDialog();
        protocolDialog.setLoginListener(new ProtocolDialog.LoginClickListener() {
            @Override
            public void agreeAndEnter() {
                // Umeng is initialised only after consent, right after the flag is persisted, so
                // it is never started before the user agrees.
                initRequestPermissions();
                SharePreferenceUtils.setSplashProtocol(true);
                UMConfigure.init(SplashActivity.this, "YOUR_UMENG_APPKEY", "Umeng", 1, null);
            }

            @Override
            public void cancelAgree() {
                // A first decline is not final: it stores false and offers the confirm dialog as a
                // second chance.
                SharePreferenceUtils.setSplashProtocol(false);
                initProtocolConfirmDialog();
            }

            @Override
            public void userProtocolClick() {
                jumpAgreeWebPage(UserWebActivity.class);
            }

            @Override
            public void privacyProtocolClick() {
                jumpAgreeWebPage(PrivacyWebActivity.class);
            }
        });
        protocolDialog.show(getSupportFragmentManager(), "protocol_remind");
    }

    private void initProtocolConfirmDialog() {
        ProtocolConfirmDialog protocolConfirmDialog = new ProtocolConfirmDialog();
        protocolConfirmDialog.setLoginListener(new ProtocolConfirmDialog.LoginClickListener() {
            @Override
            public void agreeAndEnter() {
                initRequestPermissions();
                SharePreferenceUtils.setSplashProtocol(true);
                UMConfigure.init(SplashActivity.this, "YOUR_UMENG_APPKEY", "Umeng", 1, null);

            }

            @Override
            public void cancelAgree() {
                SharePreferenceUtils.setSplashProtocol(false);
                // A second decline closes the splash without entering the app.
                finish();
            }

            @Override
            public void userProtocolClick() {
                jumpAgreeWebPage(UserWebActivity.class);
            }

            @Override
            public void privacyProtocolClick() {
                jumpAgreeWebPage(PrivacyWebActivity.class);
            }
        });
        protocolConfirmDialog.show(getSupportFragmentManager(), "protocol_confirm_remind");
    }


    /**
     * Only checks the permission state and does not request it. If both are denied, the default
     * city string is cached; if at least one is granted, LocationUtils supplies the city. Below
     * API 23 the city is always read from LocationUtils.
     */
    private void initRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Because the condition uses &&, a coarse-only grant still takes the LocationUtils
            // branch.
            if (ActivityCompat.checkSelfPermission(this, REQUEST_LOCATION_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, REQUEST_LOCATION_PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
                Cache.getInstance().setCurrentCity(getString(R.string.app_home_city_default));
            } else {
                Cache.getInstance().setCurrentCity(LocationUtils.getInstance(this).getCity());
            }
        } else {
            Cache.getInstance().setCurrentCity(LocationUtils.getInstance(this).getCity());
        }
        LogUtils.debug(TAG, "location： " + Cache.getInstance().getCurrentCity());
        // Runs after the city is cached, so whatever screen opens next can read it from Cache.
        jumpToMain();
    }

    private void jumpToMain() {
        // origin "0" marks a launch carrying share extras. For example, origin "0", cartype null
        // and pid "42" open PhotoDetailActivity with photo_id "42" and photo_type "1". Any other
        // origin uses the intent's link data if present, and otherwise opens the main screen.
        mJumpRunnable = () -> {
            if ("0".equals(mOrigin)) {
                if ("isInviteOpenAppMode".equals(mCarType)) { // 邀请打开app模式
                    inviteJumpToMain();
                } else {
                    ARouter.getInstance().build("/photo/PhotoDetailActivity")
                            .withString("photo_id", mPid)
                            .withString("photo_type", TextUtils.isEmpty(mCarType) ? "1" : mCarType)
                            .withString("origin", mOrigin)
                            .navigation(mContext, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    // Finishing only on arrival keeps the splash visible if the
                                    // route is not reached.
                                    finish();
                                }
                            });
                }

            } else {
                if (getIntent().getData() != null) {
                    LogUtils.debug(TAG, "jumpToMain： " + getIntent().getData());
                    MobclickLink.handleUMLinkURI(this, getIntent().getData(), umlinkAdapter);
                } else {
                    openMain();
                }
            }
        };
        // Every route out of the splash waits these 500 ms.
        mHandler.postDelayed(mJumpRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the runnable from starting screens or calling finish on a destroyed
        // activity.
        if (mJumpRunnable != null) {
            mHandler.removeCallbacks(mJumpRunnable);
        }
        super.onDestroy();
    }

    /**
     * Opens the protocol page on top of the still-showing dialog, so the user comes back to the
     * same choice.
     */
    private void jumpAgreeWebPage(Class clazz) {
        startActivity(new Intent(SplashActivity.this, clazz));
    }

    @Override
    protected void addDataObserver(MainViewModel mainViewModel) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.debug(TAG, "onNewIntent： " + intent.getData());
        // A link delivered while the activity is alive is handled at once, without the 500 ms
        // delay or the consent check.
        MobclickLink.handleUMLinkURI(this, intent.getData(), umlinkAdapter);
    }

    /**
     * Set from the launch extras in initView and read later by the delayed runnable.
     */
    private String mPid;
    private String mCarType;
    private String mOrigin;

    /**
     * Reads photoId, cameramanId and cartype from the link query. An empty map is logged and
     * opens the main screen.
     */
    private void jumpToDetail(HashMap<String, String> queryParams) {

        if (queryParams.isEmpty()) {
            LogUtils.error(TAG, "openApp jumpToDetail queryParams is null");
            openMain();
            return;
        }
        String photoId = queryParams.get("photoId");
        String cameramanId = queryParams.get("cameramanId");
        String carType = queryParams.get("cartype");
        // Invite mode wins even when both ids are present.
        if ("isInviteOpenAppMode".equals(carType)) { // 邀请打开app模式
            inviteJumpToMain();
            return;
        }

        // cameramanId is required here but is not forwarded. Without both ids the main screen
        // opens instead.
        if (!TextUtils.isEmpty(photoId) && !TextUtils.isEmpty(cameramanId)) {
            // origin is forced to "0" here, whatever the link carried.
            ARouter.getInstance().build("/photo/PhotoDetailActivity")
                    .withString("photo_id", photoId)
                    .withString("photo_type", TextUtils.isEmpty(carType) ? "1" : carType)
                    .withString("origin", "0")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        } else {
            openMain();
        }
    }

    /**
     * finish removes the splash from the back stack, so Back from the main screen does not return
     * here.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    //邀请打开链接跳转主页
    public void inviteJumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Posted 100 ms after MainActivity starts. onDestroy does not remove this runnable, so the
        // post still happens after finish.
        mHandler.postDelayed(() -> EventBus.getDefault().post(new MessageEvent("home")), 100);
        finish();
    }


    /**
     * Only the path "/moban/detail" leads to a detail; any other path opens the main screen.
     */
    UMLinkListener umlinkAdapter = new UMLinkListener() {

        @Override
        public void onLink(String path, HashMap<String, String> queryParams) {
            // "/moban/detail" goes to jumpToDetail; an empty path or any other path, such as
            // "/other", falls through to openMain.
            if (!path.isEmpty()) {
                switch (path) {
                    case "/moban/detail":
                        jumpToDetail(queryParams);
                        return;
                }
            }
            openMain();
        }

        @Override
        public void onInstall(HashMap<String, String> queryParams, Uri atv) {
            if (!queryParams.isEmpty()) {
                HashMap<String, String> params = queryParams;
            }
            if (!atv.toString().isEmpty()) {
                String atvStr = atv.toString();
            }
        }

        @Override
        public void onError(String error) {
            // The OK button only dismisses the dialog. No navigation follows, so the splash stays
            // open.
            AlertDialog.Builder dlg = new AlertDialog.Builder(mContext);
            dlg.setMessage(error);
            dlg.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dlg.show();
        }
    };


}
