/*
 * Hosts the app's bottom navigation with home, photo and person fragments on top of the base
 * bottom-navigation activity. It builds each tab's icon and label, and it swaps icons and text
 * colors as tabs gain and lose selection. mCurTag holds the selected tab; it supplies the initial
 * tab and drives the icon choice in changeBottomIcon. EventBus messages can switch tabs or toggle
 * a mask over the bottom bar, and a saved login is copied into Cache from preferences. On HUAWEI
 * devices it may ask for location permission, and the current city is cached from LocationUtils
 * after a grant or on start when none is cached.
 */
package com.dorlatra.moto.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.ui.base.BaseBottomNavigationActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LocationUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.PhoneManufacturerUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulePhoto.PhotoFragment;
import com.dorlatra.modulehome.HomeFragment;
import com.dorlatra.moduleperson.PersonFragment;
import com.dorlatra.moto.R;
import com.dorlatra.moto.databinding.ActivityMainBinding;
import com.dorlatra.moto.databinding.ItemBottomTabBinding;
import com.permissionx.guolindev.PermissionX;
import com.valratix.androidb.cu.CommonBottomNavigationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter route string; other modules open this activity by this path.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseBottomNavigationActivity<ActivityMainBinding, MainViewModel, ItemBottomTabBinding> {

    private static final String TAG = "_MainActivity";

    public static final String INVITE_JUMP_SHOW_HOME = "invite_jump_show_home";

    private Context mContext;
    /**
     * Starts as "home", so getInitTabTag opens the home tab first; onTabSelect overwrites it
     * before changeBottomIcon reads it.
     */
    private String mCurTag = "home";

    @Override
    protected ItemBottomTabBinding getBottomItem(CommonBottomNavigationActivity.BottomTab bottomTab, LayoutInflater from, ViewGroup parent) {
        ItemBottomTabBinding bottomTabBinding = ItemBottomTabBinding.inflate(from, parent, false);
        // These tags must match the ones created in getBottomTab; an unmatched tag leaves the item
        // with whatever image and text its layout defines.
        switch (bottomTab.getTag()) {
            case "home":
                bottomTabBinding.ivTab.setImageResource(R.mipmap.ic_bottom_tab_home);
                bottomTabBinding.tvTab.setText(R.string.app_bottom_home);
                // Only the home item asks for focus, matching the default value of mCurTag.
                bottomTabBinding.getRoot().requestFocus();
                break;
            case "person":
                bottomTabBinding.ivTab.setImageResource(R.mipmap.ic_bottom_tab_person);
                bottomTabBinding.tvTab.setText(R.string.app_bottom_person);
                break;
            case "photo":
                bottomTabBinding.ivTab.setImageResource(R.mipmap.ic_bottom_tab_photo);
                bottomTabBinding.tvTab.setText(R.string.app_bottom_photo);
                break;
        }
        return bottomTabBinding;
    }

    @Override
    protected List<CommonBottomNavigationActivity.BottomTab> getBottomTab() {
        // A tag listed here needs a case in getBottomItem and in changeBottomIcon, or its item
        // keeps the layout's default icon.
        List<CommonBottomNavigationActivity.BottomTab> items = new ArrayList<>();
        items.add(new CommonBottomNavigationActivity.BottomTab(HomeFragment.class, "home"));
        items.add(new CommonBottomNavigationActivity.BottomTab(PhotoFragment.class, "photo"));
        items.add(new CommonBottomNavigationActivity.BottomTab(PersonFragment.class, "person"));
        return items;
    }

    @Override
    protected LinearLayout getTabContainer() {
        return mBinding.llBottomTab;
    }

    @Override
    protected void onTabSelect(ItemBottomTabBinding tab) {
        // The root view's tag is cast to String, so a non-String tag throws ClassCastException; it
        // is stored first because changeBottomIcon picks the icon from mCurTag, not from the tab.
        mCurTag = (String) tab.getRoot().getTag();
        changeBottomIcon(tab, true);
    }

    @Override
    protected void onTabUnSelect(ItemBottomTabBinding tab) {
        // Text color reverts to the unselected color; the icon is picked from mCurTag as it stands
        // at this call.
        changeBottomIcon(tab, false);
    }

    @Override
    protected String getInitTabTag() {
        return mCurTag;
    }

    @Override
    protected boolean isTabCanClick(String tag) {
        return super.isTabCanClick(tag);
    }

    /**
     * Fine and coarse location are requested together in one PermissionX request.
     */
    private static final String[] REQUEST_LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        changeBottomHeight();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request runs only on HUAWEI devices and only while the stored reject flag is false;
        // a denial sets that flag, so later launches do not ask again.
        if (PhoneManufacturerUtils.isHUAWEI()) {
            if (!SharePreferenceUtils.getMiPositionReject()) {
                initRequestPermissions();
            }
        }
    }

    private void initRequestPermissions() {
        // Runtime permissions exist from API 23; on older versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The prompt appears only when neither permission is held; holding either one skips
            // it.
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ) {
                // An explanatory notice is shown before the system prompt and released by
                // recycle() in the callback, whatever the outcome.
                EasyToastUtils.showPermissionEx(this, "位置权限使用说明：","畅享本地个性化服务");
                PermissionX.init(this).permissions(REQUEST_LOCATION_PERMISSIONS).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // On a grant the city is read at once and "get_city" is posted so
                        // subscribers can react to the new city.
                        String city = LocationUtils.getInstance(MainActivity.this).getCity();
                        Cache.getInstance().setCurrentCity(city);
                        LogUtils.debug(TAG, "onResult location： " + city);
                        EventBus.getDefault().post(new MessageEvent("get_city"));
                    } else {
                        // Any refusal counts: if fine is denied and coarse is granted, allGranted
                        // is false, so the default city is cached and the reject flag is saved.
                        Cache.getInstance().setCurrentCity(getString(R.string.app_home_city_default));
                        SharePreferenceUtils.setMiPositionReject(true);
                        EasyToastUtils.showShortToast(getString(R.string.app_permission_location_reject_tip));
                    }
                    EasyToastUtils.recycle();
                });
            }
        }
    }

    /**
     * 适配全面屏的MIUI手机
     */
    private void changeBottomHeight() {
        // Only on MIUI is the bar resized; other devices keep the layout height.
        if (PhoneManufacturerUtils.isMIUI()) {
            ViewGroup.LayoutParams params = mBinding.llBottom.getLayoutParams();
            // dip2px turns 75 dp into pixels, while setPadding below takes a raw 15 pixels.
            params.height = ScreenUtils.dip2px(this, 75);
            mBinding.llBottom.setLayoutParams(params);
            mBinding.llBottom.setPadding(0, 0, 0, 15);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The city is filled only when Cache holds none, so a city set by the permission callback
        // is kept; if getCity yields an empty value, the next onStart tries again.
        if (TextUtils.isEmpty(Cache.getInstance().getCurrentCity())) {
            String city = LocationUtils.getInstance(this).getCity();
            Cache.getInstance().setCurrentCity(city);
            LogUtils.debug(TAG, "location： " + city);
        }
    }

    @Override
    protected void addDataObserver(MainViewModel mainViewModel) {
        // The ViewModel argument is not read; this hook only restores login state.
        initData();
    }

    private void initData() {
        //已保存userId时恢复登录状态
        String savedUserId = SharePreferenceUtils.getUserId();
        // Login state hinges on the user id alone; the token is copied as stored, even if empty.
        if (!TextUtils.isEmpty(savedUserId)) {
            LogUtils.debug(TAG, "addDataObserver exist userid isLogin");
            Cache.getInstance().setUserId(SharePreferenceUtils.getUserId());
            Cache.getInstance().setToken(SharePreferenceUtils.getToken());
            Cache.getInstance().setLogin(true);
        }
    }

    @Override
    protected void initEvent() {
        // Registration is paired with unregister in onDestroy; EventBus needs the @Subscribe
        // method below to accept this registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            LogUtils.debug(TAG, "onMessageEvent : " + messageEvent.getMessage());
            switch (messageEvent.getMessage()) {
                case "home":
                case "person":
                case "secondMoto":
                case "photo":
                    // Tab tags are forwarded to the base class's switchTab.
                    switchTab(messageEvent.getMessage());
                    break;
                // "light" hides the mask over the bottom bar and "dark" shows it; other messages,
                // including the "get_city" this activity posts, have no effect here.
                case "light":
                    mBinding.tvBottomMask.setVisibility(View.GONE);
                    break;
                case "dark":
                    mBinding.tvBottomMask.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void changeBottomIcon(ItemBottomTabBinding tab, boolean focus) {
        switch (mCurTag) {
            case "home":
                tab.ivTab.setImageResource(focus ? R.mipmap.ic_bottom_tab_home_selected : R.mipmap.ic_bottom_tab_home);
                break;
            case "person":
                tab.ivTab.setImageResource(focus ? R.mipmap.ic_bottom_tab_person_selected : R.mipmap.ic_bottom_tab_person);
                break;
            case "photo":
                tab.ivTab.setImageResource(focus ? R.mipmap.ic_bottom_tab_photo_selected : R.mipmap.ic_bottom_tab_photo);
                break;
            case "secondMoto":
                tab.ivTab.setImageResource(focus ? R.mipmap.ic_bottom_tab_second_moto_selected : R.mipmap.ic_bottom_tab_second_moto);
                break;
        }
        tab.tvTab.setTextColor(getColor(focus ? R.color.app_bottom_text_selected : R.color.app_bottom_text_unselected));
        // The bottom background follows the current tab on every select and unselect call:
        // app_person_bg while "person" is current, white otherwise.
        mBinding.viewBottom.setBackgroundColor(getColor("person".equals(mCurTag) ? R.color.app_person_bg : R.color.white));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getFragmentContainerId() {
        // Tab fragments are placed into this container.
        return R.id.fragment_container;
    }
}
