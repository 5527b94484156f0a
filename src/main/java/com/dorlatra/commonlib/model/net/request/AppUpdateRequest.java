/*
 * Request object whose fields stay null until their setter is called. @Keep preserves the field
 * names under shrinking, which matters when fields are serialized by name.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

/**
 * 修改用户资料，只发送设置过的字段
 */
@Keep
public class AppUpdateRequest extends BaseRequest {
    private String id;
    private String name;
    /**
     * Sent as a string code, not a number.
     */
    private String sex;  //1 男、2 女
    private String portrait;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
