/*
 * Gives screens a thin way to start network calls: each public method hands its arguments and one
 * matching RequestLiveData field to MainNetRepository, and the result is later delivered through
 * that field to the observers registered on it. No method returns data directly, so callers must
 * observe the field before starting the call. Each call is skipped quietly when the inherited
 * repository is null.
 */
package com.dorlatra.modulehome;

import android.app.Application;

import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.dorlatra.commonlib.model.net.request.FollowRequest;
import com.dorlatra.commonlib.model.net.response.AppPageResponse;
import com.dorlatra.commonlib.model.net.response.CameramanInfoResponse;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.GetCarouselInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetNewAddressInfoResponse;
import com.dorlatra.commonlib.model.net.response.PageCameramanResponse;
import com.dorlatra.commonlib.model.net.response.PageMyfollowResponse;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;

public class HomeViewModel extends NetViewModel<MainNetRepository> {
    public RequestLiveData<CommonResultResponse> demoData = new RequestLiveData<>();
    public RequestLiveData<GetCarouselInfoResponse> getCarouselInfoData = new RequestLiveData<>();
    // 首页关注摄影师作品
    public RequestLiveData<AppPageResponse> appPageData = new RequestLiveData<>();
    // 首页查询地址
    public RequestLiveData<GetNewAddressInfoResponse> getCityInfoData = new RequestLiveData<>();
    // 分页查询摄影师关注信息
    public RequestLiveData<PageMyfollowResponse> pageMyfollowData = new RequestLiveData<>();
    // 分页查询摄影师信息
    public RequestLiveData<PageCameramanResponse> pageCameramanData = new RequestLiveData<>();
    // 摄影师详情
    public RequestLiveData<CameramanInfoResponse> cameramanInfoData = new RequestLiveData<>();
    // 增加关注&取消关注
    public RequestLiveData<CommonResultResponse> followData = new RequestLiveData<>();

    /**
     * The Application is passed straight to NetViewModel, which supplies mRepository.
     */
    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * 滚动图 列表查询
     */
    public void getCarouselInfo() {
        //调用Repository去请求数据
        if (null != mRepository) {
            // Results arrive through getCarouselInfoData, which HomeFragment observes to fill the
            // banner.
            mRepository.getCarouselInfo(getCarouselInfoData);
        }
    }

    /**
     * 首页关注摄影师作品
     */
    public void getAppPage(String cityName, String userId) {
        if (null != mRepository) {
            // Always passes a fixed 0 as the first argument, ahead of the city name and user id;
            // HomeFragment sends an empty user id after logout.
            mRepository.appPage(0, cityName, userId, appPageData);
        }
    }

    /**
     * 首页查询地址
     */
    public void getNewAddressInfo() {
        if (null != mRepository) {
            // The response goes to getCityInfoData, where HomeFragment builds the picker's city
            // lists.
            mRepository.getNewAddressInfo(getCityInfoData);
        }
    }

    /**
     * 分页查询摄影师关注信息
     */
    public void pageMyfollow(String userId, int pageNum, int pageSize) {
        if (null != mRepository) {
            // Page number and size are forwarded unchanged, so checking them is left to the
            // repository.
            mRepository.pageMyfollow(userId, pageNum, pageSize, pageMyfollowData);
        }
    }

    /**
     * 分页查询摄影师信息
     */
    public void pageCameraman(int pageNum, int pageSize) {
        if (null != mRepository) {
            // Like pageMyfollow, but without a user id; the result lands in pageCameramanData.
            mRepository.pageCameraman(pageNum, pageSize, pageCameramanData);
        }
    }

    /**
     * 摄影师详情
     */
    public void cameramanInfo(String cameramenId) {
        if (null != mRepository) {
            // The cameraman id is forwarded unchanged and the detail lands in cameramanInfoData.
            mRepository.cameramanInfo(cameramenId, cameramanInfoData);
        }
    }

    /**
     * 增加关注&取消关注
     */
    public void follow(FollowRequest request) {
        if (null != mRepository) {
            // One request covers both adding and removing a follow; its result lands in
            // followData.
            mRepository.follow(request, followData);
        }
    }
}
