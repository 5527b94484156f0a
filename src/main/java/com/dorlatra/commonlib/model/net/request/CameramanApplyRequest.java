/*
 * Write-only request object with one setter per field and no getters, extending BaseRequest. Every
 * field stays null until it is set. @Keep keeps the field names stable under code shrinking, so
 * any name-based serialization still sees them.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

/**
 * 摄影师入驻申请
 */
@Keep
public class CameramanApplyRequest extends BaseRequest {
    /**
     * The two image fields hold whatever strings the caller supplies, and nothing here checks or
     * converts them.
     */
    private String idCardImg;
    private String backCardImg;
    private String nickname;
    private String name;
    private String idNumber;
    private String mobile;
    private String wechat;
    private String filmingSpot;  //拍摄地点

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setBackCardImg(String backCardImg) {
        this.backCardImg = backCardImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setFilmingSpot(String filmingSpot) {
        this.filmingSpot = filmingSpot;
    }
}
