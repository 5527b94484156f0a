package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

/**
 * 一键登录（运营商一键登录未接入，暂无字段）
 */
@Keep
public class OneKeyLoginRequest extends BaseRequest {
}
