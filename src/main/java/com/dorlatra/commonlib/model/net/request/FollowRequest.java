/*
 * Request naming a cameraman and a user, plus the current follow status as an int. All fields are
 * set only through setters.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

/**
 * 关注/取消关注摄影师
 */
@Keep
public class FollowRequest extends BaseRequest {
    private String cameramanId;
    private String userId;
    /**
     * Stays 0 if setStatus is never called.
     */
    private int status;  //当前关注状态

    public void setCameramanId(String cameramanId) {
        this.cameramanId = cameramanId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
