/*
 * Request body for sending an SMS code, holding a mobile number and an integer scene, each in a
 * plain field with a getter and setter.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

/**
 * 发送短信的请求
 */
@Keep
public class SendSmsCodeRequest extends BaseRequest {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 发送场景
     */
    private int scene;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getScene() {
        return scene;
    }

    /**
     * scene is a primitive int, so it reads 0 when never set.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }
}
