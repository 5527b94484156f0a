/*
 * Builds the home screen and keeps it in step with the selected city. Three requests (carousel,
 * followed-photographer works, city lists) go out through HomeViewModel, and their observers fill
 * the banner, refill the photo list, or build the CityManager lists. City changes from the picker,
 * from the fragment being shown again, or from a "get_city" EventBus message are each checked
 * against mOldSelectCity, and only a real change reloads the photo page. Banner, button and item
 * clicks store data in Cache or post EventBus messages and then navigate through ARouter or an
 * Intent.
 */
package com.dorlatra.modulehome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.commonlib.citypicker.CityPicker;
import com.dorlatra.commonlib.citypicker.adapter.OnPickListener;
import com.dorlatra.commonlib.citypicker.manager.CityManager;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.bean.PhotoData;
import com.dorlatra.commonlib.model.net.response.AppPageResponse;
import com.dorlatra.commonlib.model.net.response.GetCarouselInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetNewAddressInfoResponse;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.utils.DeviceUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulehome.banner.BannerJumpWebActivity;
import com.dorlatra.modulehome.databinding.FragmentHomeBinding;
import com.dorlatra.modulehome.databinding.ItemHomeNewFocusPhotoBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {
    private static final String TAG = "_HomeFragment";

    // 新关注摄影师作品
    private List<HomeNewPhotoData> mNewPhotoData;
    private CommonQuickAdapter<ItemHomeNewFocusPhotoBinding, HomeNewPhotoData> mAdapter;

    // banner
    private BannerImageAdapter<GetCarouselInfoResponse.Data> mBannerAdapter;
    /**
     * Carousel items; results are appended here and a fresh banner adapter is then built over this
     * list.
     */
    private List<GetCarouselInfoResponse.Data> mBannerData;
    /**
     * Last city the photo page was loaded for, compared with the saved selection so the same city
     * is not requested twice; it starts empty so the first non-empty selection counts as a change.
     */
    private String mOldSelectCity = "";

    @Override
    protected FragmentHomeBinding initViewBinding(LayoutInflater inflater) {
        return FragmentHomeBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtils.debug(TAG, "initView Cache.getInstance().getCurrentCity()："+Cache.getInstance().getCurrentCity());
        // Registration is paired with the unregister in onDestroy, so messages keep arriving while
        // the fragment is only hidden.
        EventBus.getDefault().register(this);
        mBinding.layoutTop.tvHomeCity.setText(Cache.getInstance().getCurrentCity());
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        //折叠变色TopBar
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the top bar in as the app bar collapses: offset -100 with a scroll range
                // of 200 gives fraction 0.5, so white is drawn at half alpha.
                mBinding.layoutTop.getRoot().setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / (appBarLayout.getTotalScrollRange())));
            }
        });
        initStatusHeight();
        // Must run before the network results arrive, because those observers write into both
        // lists and call mAdapter.
        initData();
    }

    private void initData() {
        mNewPhotoData = new ArrayList<>();
        mBannerData = new ArrayList<>();
        initNewDataList();
    }

    @Override
    protected void addDataObserver(HomeViewModel viewModel) {
        // Adds the carousel items and rebuilds the banner adapter, but only for a successful
        // response with a non-null data list.
        viewModel.getCarouselInfoData.observeRequest(this, new RequestObserver<GetCarouselInfoResponse>(
                this, R.string.net_loading) {
            @Override
            public void onRequestResult(GetCarouselInfoResponse response) {
                if (null != response && response.isSuccess()) {
                    List<GetCarouselInfoResponse.Data> data = response.getData();
                    if (null != data) {
                        LogUtils.debug(TAG, "getCarouselInfoData length："+data.size());
                        mBannerData.addAll(data);
                        initBannerAdapter();
                    }
                }
            }
        });

        viewModel.appPageData.observeRequest(this, new RequestObserver<AppPageResponse>(this, R.string.net_loading) {
            @Override
            public void onRequestResult(AppPageResponse response) {
                if (null != response && response.isSuccess()) {
                    AppPageResponse.Data data = response.getData();
                    if (null != data) {
                        List<HomeNewPhotoData> records = data.getRecords();
                        LogUtils.debug(TAG, "appPageData length："+records.size());
                        // A non-empty page replaces the old items; an empty page clears the
                        // adapter and shows the empty layout instead, and either way the adapter
                        // is told to redraw.
                        if (records.size() > 0) {
                            mNewPhotoData.clear();
                            mNewPhotoData.addAll(records);
                        } else {
                            mAdapter.clearData();
                            mAdapter.setEmptyView(R.layout.layout_home_photo_empty);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        viewModel.getCityInfoData.observeRequest(this, new RequestObserver<GetNewAddressInfoResponse>(
                this, R.string.net_loading) {
            @Override
            public void onRequestResult(GetNewAddressInfoResponse response) {

                if (null != response && response.isSuccess()) {
                    LogUtils.debug(TAG, "getCityInfoData success :" + response.getData());
                    GetNewAddressInfoResponse.Data data = response.getData();
                    if (null != data) {
                        // Both city lists come from the same response; showCityDialog stays inert
                        // until the full list is built here.
                        CityManager.buildAllCityList(data.getCityList());
                        CityManager.buildHotCityList(data.getOtherCityList());
                    }
                }
            }
        });
        LogUtils.debug(TAG, "device Id: " + DeviceUtils.getDeviceId() + ", city: " + Cache.getInstance().getCurrentCity());
        // The cached current city is saved as both the recent city and the selected city before
        // the first page request, so later reads of the selected city start from it.
        SharePreferenceUtils.setCityRecently(Cache.getInstance().getCurrentCity());
        SharePreferenceUtils.setCurSelectCity(Cache.getInstance().getCurrentCity());
        //网络请求
        viewModel.getCarouselInfo();
        viewModel.getAppPage(Cache.getInstance().getCurrentCity(), Cache.getInstance().getUserId());
        viewModel.getNewAddressInfo();
        // Read back after saving, so the first comparison in onHiddenChanged or on "get_city"
        // starts from the city just requested.
        mOldSelectCity = SharePreferenceUtils.getCurSelectCity();
    }

    private void initBannerAdapter() {
        // Builds a new adapter over the shared mBannerData each time carousel data arrives; images
        // are loaded with 24 as the corner argument.
        mBannerAdapter = new BannerImageAdapter<GetCarouselInfoResponse.Data>(mBannerData) {

            @Override
            public void onBindView(BannerImageHolder holder, GetCarouselInfoResponse.Data data, int position, int size) {
                GlideUtils.loadCorners(holder.imageView, data.getPictUrl(), holder.imageView, 24);
            }
        };
        //跳转
        mBannerAdapter.setOnBannerListener(new OnBannerListener<GetCarouselInfoResponse.Data>() {
            @Override
            public void OnBannerClick(GetCarouselInfoResponse.Data data, int position) {
                // Items with an empty landing page do nothing when clicked.
                if (!TextUtils.isEmpty(data.getLandingPage())) {
                    // A "photo_list" item whose title matches the photo banner string only posts a
                    // "photo" message and returns, so nothing is cached and no page opens.
                    if ("photo_list".equals(data.getLandingPage()) && data.getTitle().equals(getString(R.string.app_home_banner_to_photo))) {
                        EventBus.getDefault().post(new MessageEvent("photo"));
                        return;
                    }
                    //保存当前实体类
                    Cache.getInstance().setBannerJumpBean(data);
                    // Items needing login go through the ARouter route with
                    // LoginNavigationCallback; the rest start the activity directly.
                    if (data.isNeedLogin()) {
                        //需要登录
                        ARouter.getInstance().build("/home/BannerJumpWebActivity").navigation(getActivity(), new LoginNavigationCallback());
                    } else {
                        //不需要登录
                        startActivity(new Intent(getActivity(), BannerJumpWebActivity.class));
                    }
                }
            }
        });
        mBinding.banner.setAdapter(mBannerAdapter);
    }

    /**
     * 新关注摄影师作品列表
     */
    private void initNewDataList() {
        mBinding.rvNewPhoto.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonQuickAdapter<ItemHomeNewFocusPhotoBinding, HomeNewPhotoData>(mNewPhotoData) {

            @Override
            protected ItemHomeNewFocusPhotoBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemHomeNewFocusPhotoBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemHomeNewFocusPhotoBinding holder, HomeNewPhotoData data, int position) {
                // Reads cameraman and photo for every row and calls getters on both without a null
                // check.
                CameramanData cameraman = data.getCameraman();
                PhotoData photo = data.getPhoto();
                holder.tvCamearamanName.setText(cameraman.getCameramanName());
                GlideUtils.loadCircle(holder.ivCamearamanAvatar, cameraman.getPortrait(), holder.ivCamearamanAvatar);
                holder.llCameraman.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        //摄影师主页
                        Cache.getInstance().setMyFavorSelectCameramanId(data.getCameraman().getCameramanId());
                        //摄影师信息
                        Cache.getInstance().setMyFavorSelectCameraman(data.getCameraman());
                        ARouter.getInstance().build("/home/FavorDetailActivity").navigation(getActivity(), new LoginNavigationCallback());
                    }
                });
                holder.tvTrackingPlace.setText(photo.getName());
                holder.tvPhotoAlbumRealeaseTime.setText(photo.getCreateTime());
                GlideUtils.load(holder.ivPhotoAlbumCover, photo.getLogo(), holder.ivPhotoAlbumCover);
                //加载Item分割线
                if (position == mNewPhotoData.size() - 1) {
                    //最后一条，后面加个占位视图
                    holder.vDivider.setVisibility(View.GONE);
                    holder.llBottomLine.setVisibility(View.VISIBLE);
                } else {
                    holder.vDivider.setVisibility(View.VISIBLE);
                    holder.llBottomLine.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                //图片详情
                ARouter.getInstance().build("/photo/PhotoDetailActivity")
                        .withString("photo_id", data.getPhoto().getId())
                        .withString("photo_type", String.valueOf(data.getPhoto().getType()))
                        .navigation(getActivity());
            }
        };
        mBinding.rvNewPhoto.setAdapter(mAdapter);
        // The empty view is set at start, so the list shows it until the first page arrives.
        mAdapter.setEmptyView(R.layout.layout_home_photo_empty);
    }

    @Override
    protected void initEvent() {
        //跳转图片列表
        mBinding.layoutCenterButton.rlPhoto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Like "see more" and the photo banner, posts a "photo" MessageEvent and leaves
                // handling to other subscribers.
                EventBus.getDefault().post(new MessageEvent("photo"));
            }
        });
        //跳转我的关注
        mBinding.layoutCenterButton.rlMyFavor.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                ARouter.getInstance().build("/home/MyFavorActivity").navigation(getActivity(), new LoginNavigationCallback());
            }
        });
        //跳转领取礼品（简单构建BannerJump实体类）
        mBinding.layoutCenterButton.rlDrawGift.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Builds a banner item by hand (isLogin 2, title, landing page) and sends it down
                // the same Cache-then-route path as a login-required banner click.
                GetCarouselInfoResponse.Data data = new GetCarouselInfoResponse.Data();
                data.setIsLogin(2);
                data.setTitle(getString(R.string.app_person_score_exchange));
                data.setLandingPage("https://app.example/appPointsExchange?userId=");
                Cache.getInstance().setBannerJumpBean(data);
                ARouter.getInstance().build("/home/BannerJumpWebActivity").navigation(getActivity(), new LoginNavigationCallback());
            }
        });
        //查看更多
        mBinding.tvSeeMore.setOnClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("photo"));
        });
        //刷新
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the saved selected city, not the cached current city.
                mViewModel.getAppPage(SharePreferenceUtils.getCurSelectCity(), Cache.getInstance().getUserId());
            }
        });
        mBinding.layoutTop.tvHomeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityDialog();
            }
        });
    }

    public void showCityDialog() {
        //这里是读取的全国城市数据
        if (null == CityManager.getAllCities()) {
            return;
        }
        //new一个城市选择器(列表)
        CityPicker.from(getActivity())
                // 设置接口回调
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        String city = data.getName();
                        //保存和处理所选城市信息
                        mBinding.layoutTop.tvHomeCity.setText(city);
                        // The label, the page request, both saved city values and mOldSelectCity
                        // are all updated, so onHiddenChanged later sees no change and does not
                        // reload.
                        mViewModel.getAppPage(city, Cache.getInstance().getUserId());
                        //保存所选城市
                        SharePreferenceUtils.setCurSelectCity(city);
                        SharePreferenceUtils.setCityRecently(data.getName());
                        mOldSelectCity = city;
                    }

                    @Override
                    public void onLocate() {
                    }

                    @Override
                    public void onSearch() {
                    }
                })
                .show();
    }


    // 该方法 来使空间背景颜色改变，通过Alpha改变
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key event unconsumed.
        return false;
    }

    /**
     * Fragment显示状态变化，重新显示时检查所选城市是否变化
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible; an empty saved city, or one equal to
        // mOldSelectCity, does nothing.
        if (!hidden) {
            //可见
            String city = SharePreferenceUtils.getCurSelectCity();
            if (!TextUtils.isEmpty(city)) {
                if (!mOldSelectCity.equals(city)) {
                    //处理
                    LogUtils.debug(TAG, "city change: " + city);
                    mBinding.layoutTop.tvHomeCity.setText(city);
                    mViewModel.getAppPage(city, Cache.getInstance().getUserId());
                    mOldSelectCity = city;
                }
            }
        }
    }

    /**
     * EventBus消息处理
     * @param event
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.getMessage())) {
            LogUtils.debug(TAG, "onMessageEvent : " + event.getMessage());
            switch (event.getMessage()) {
                case "login_success":
                    //登录成功
                    mViewModel.getAppPage(SharePreferenceUtils.getCurSelectCity(), Cache.getInstance().getUserId());
                    break;
                case "get_city":
                    //城市定位（主动刷新）
                    SharePreferenceUtils.setCityRecently(Cache.getInstance().getCurrentCity());
                    SharePreferenceUtils.setCurSelectCity(Cache.getInstance().getCurrentCity());
                    String city = SharePreferenceUtils.getCurSelectCity();
                    if (!TextUtils.isEmpty(city)) {
                        if (!mOldSelectCity.equals(city)) {
                            //处理
                            LogUtils.debug(TAG, "city change: " + city);
                            mBinding.layoutTop.tvHomeCity.setText(city);
                            mViewModel.getAppPage(city, Cache.getInstance().getUserId());
                            mOldSelectCity = city;
                        }
                    }
                    break;
                case "log_out":
                    //退出登录
                    mViewModel.getAppPage(SharePreferenceUtils.getCurSelectCity(), "");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理状态栏高度
     */
    private void initStatusHeight() {
        // Without a context the top bar keeps its layout defaults.
        if (null == getContext()) {
            LogUtils.error(TAG, "initStatusHeight getContext is null");
            return;
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        //状态栏高度
        mBinding.layoutTop.getRoot().setPadding(ScreenUtils.dip2px(getContext(), 15), statusBarHeight, ScreenUtils.dip2px(getContext(), 15), 0);
        //内容高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        // The height is the 40dp dimension plus the status bar height: with 120px and 63px the bar
        // becomes 183px tall.
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.getRoot().setLayoutParams(layoutParams);
    }

}
