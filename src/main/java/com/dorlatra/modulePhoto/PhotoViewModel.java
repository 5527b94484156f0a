/*
 * Exposes the photo module's network calls to its screens. Each request method forwards its
 * arguments to mRepository, the MainNetRepository, together with one RequestLiveData field that
 * serves as the target for that reply. While mRepository is null, every call is skipped without
 * notice, so observers receive nothing rather than an error. No method in this class writes the
 * BaseLiveData fields. They are public holders for lists, counters and search text that must be
 * set from outside this class.
 */
package com.dorlatra.modulePhoto;

import android.app.Application;

import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.dorlatra.commonlib.model.net.request.FollowRequest;
import com.dorlatra.commonlib.model.net.response.AppPageResponse;
import com.dorlatra.commonlib.model.net.response.AppPicturePageInfoResponse;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.GetInfoByCityResponse;
import com.dorlatra.commonlib.model.net.response.PageMyfollowResponse;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;
import com.valratix.androidb.mvvm.viewmodel.livedata.BaseLiveData;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;

import java.util.List;

public class PhotoViewModel extends NetViewModel<MainNetRepository> {

    /**
     * Each request kind is handed its own LiveData. photoPageData, sameDayLoadPhotoData,
     * searchCameraData and searchPhotoData share the AppPageResponse type but remain separate
     * targets, so observers of one list are not sent another list's replies.
     */
    public RequestLiveData<GetInfoByCityResponse> getInfoByCityData = new RequestLiveData<>();
    public RequestLiveData<AppPageResponse> photoPageData = new RequestLiveData<>();
    public RequestLiveData<AppPicturePageInfoResponse> picturePageData = new RequestLiveData<>();
    public RequestLiveData<AppPageResponse> sameDayLoadPhotoData = new RequestLiveData<>();
    public RequestLiveData<CommonResultResponse> followData = new RequestLiveData<>();
    public RequestLiveData<PageMyfollowResponse> pageMyfollowData = new RequestLiveData<>();
    public RequestLiveData<AppPageResponse> searchCameraData = new RequestLiveData<>();
    public RequestLiveData<AppPageResponse> searchPhotoData = new RequestLiveData<>();

    public BaseLiveData<List<HomeNewPhotoData>> getCameraData = new BaseLiveData<>();
    public BaseLiveData<List<HomeNewPhotoData>> getPhotoData = new BaseLiveData<>();
    public BaseLiveData<Integer> searchRefresh = new BaseLiveData<>();
    public BaseLiveData<Integer> searchPhotoLoadTimes = new BaseLiveData<>();
    public BaseLiveData<String> searchInput = new BaseLiveData<>();


    public PhotoViewModel(Application application) {
        super(application);
    }

    public void getInfoByCity(String city, String shootDate ) {
        if (mRepository != null) {
            mRepository.getInfoByCity(city,shootDate,getInfoByCityData);
        }
    }

    /**
     * Results go to the shared photoPageData, so two overlapping calls from different screens
     * would both report to the same observers.
     */
    public void getPhotoPage(int type, String city, String load, String shootDate, int pageNo, int pageSize, String photoId, String userId) {
        if (mRepository != null) {
            mRepository.photoPage(type, city, load, shootDate, pageNo, pageSize, photoId, userId, photoPageData);
        }
    }

    /**
     * This makes the same photoPage request as getPhotoPage, but the caller supplies the target
     * LiveData. Several lists can then page independently without sharing photoPageData.
     */
    public void getPhotoPageStatus(int type, String city, String load, String shootDate, int pageNo, int pageSize, String photoId, String userId, RequestLiveData<AppPageResponse> data) {
        if (mRepository != null) {
            mRepository.photoPage(type, city, load, shootDate, pageNo, pageSize, photoId, userId, data);
        }
    }

    /**
     * Always asks for the first page of 10 with no photo or user id. It has its own LiveData, so
     * it never disturbs the paged list in photoPageData.
     */
    public void getSameDayLoadPhotoInfo(int type, String city, String load, String shootDate) {
        if (mRepository != null) {
            mRepository.photoPage(type, city, load, shootDate, 1, 10, "", "", sameDayLoadPhotoData);
        }
    }

    /**
     * hour is passed through unchanged along with the paging values, and replies go to
     * picturePageData.
     */
    public void getPicturePage(String photoId, String hour, int pageNo, int pageSize) {
        if (mRepository != null) {
            mRepository.appPicturePageInfo(photoId, hour, pageNo, pageSize, picturePageData);
        }
    }

    public void follow(FollowRequest followRequest) {
        if (mRepository != null) {
            mRepository.follow(followRequest, followData);
        }
    }

    /**
     * This method takes pageNum instead of pageNo, but the value is forwarded to the repository in
     * the same position.
     */
    public void pageMyfollow(String userId, int pageNum, int pageSize) {
        if (mRepository != null) {
            mRepository.pageMyfollow(userId, pageNum, pageSize, pageMyfollowData);
        }
    }

    public void searchCameraman(int pageNo, int pageSize, String keyword, String userId) {
        if (mRepository != null) {
            mRepository.searchCameraman(pageNo, pageSize, keyword, userId, searchCameraData);
        }
    }

    /**
     * Unlike searchCameraman, no userId is sent. Results land in searchPhotoData, apart from the
     * cameraman results.
     */
    public void searchPhoto(int pageNum, int pageSize, String searchContent) {
        if (mRepository != null) {
            mRepository.searchPhoto(pageNum, pageSize, searchContent, searchPhotoData);
        }
    }


}
