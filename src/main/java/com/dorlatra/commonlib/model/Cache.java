/*
 * Process-wide singleton, created eagerly, whose plain fields screens read and write through
 * getters and setters. No access is synchronized. String fields and the hot city list start
 * non-null, so they can be read before any setter runs. The full city list and the other object
 * fields start null.
 */
package com.dorlatra.commonlib.model;

import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.citypicker.model.HotCity;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;
import com.dorlatra.commonlib.model.net.response.GetCarouselInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存缓存：登录态、当前城市、城市列表、页面间传递的数据。The full city list stays null until the
 * server's list is built, so callers can tell it was not loaded yet.
 */
public class Cache {
    /**
     * Created once when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final Cache INSTANCE = new Cache();

    private boolean login;
    private String userId = "";
    private String token = "";
    /**
     * While this is empty, CityPicker sets no located entry.
     */
    private String currentCity = "";
    private List<City> allCityList;
    private List<HotCity> hotCityList = new ArrayList<>();
    private String myFavorSelectCameramanId = "";
    private CameramanData myFavorSelectCameraman;
    private GetCarouselInfoResponse.Data bannerJumpBean;
    private OrderCreateRequest orderCreateInfo;

    public static Cache getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 当前城市
     */
    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    /**
     * Returns null until setAllCityList has run, so callers must check before iterating.
     */
    public List<City> getAllCityList() {
        return allCityList;
    }

    public void setAllCityList(List<City> allCityList) {
        // The list is stored by reference, so a caller's later changes to it show through
        // getAllCityList.
        this.allCityList = allCityList;
    }

    public List<HotCity> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<HotCity> hotCityList) {
        // Passing null replaces the empty default, and getHotCityList then returns null.
        this.hotCityList = hotCityList;
    }

    public String getMyFavorSelectCameramanId() {
        return myFavorSelectCameramanId;
    }

    public void setMyFavorSelectCameramanId(String myFavorSelectCameramanId) {
        this.myFavorSelectCameramanId = myFavorSelectCameramanId;
    }

    public void setMyFavorSelectCameraman(CameramanData myFavorSelectCameraman) {
        this.myFavorSelectCameraman = myFavorSelectCameraman;
    }

    public GetCarouselInfoResponse.Data getBannerJumpBean() {
        return bannerJumpBean;
    }

    public void setBannerJumpBean(GetCarouselInfoResponse.Data bannerJumpBean) {
        this.bannerJumpBean = bannerJumpBean;
    }

    public OrderCreateRequest getOrderCreateInfo() {
        return orderCreateInfo;
    }

    public void setOrderCreateInfo(OrderCreateRequest orderCreateInfo) {
        this.orderCreateInfo = orderCreateInfo;
    }
}
