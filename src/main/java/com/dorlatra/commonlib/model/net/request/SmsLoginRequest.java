/*
 * Body for logging in with a phone number and a received verification code; both strings are
 * stored as given, with no format check.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

/**
 * 验证码登录
 */
@Keep
public class SmsLoginRequest extends BaseRequest {
    private String mobile;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
