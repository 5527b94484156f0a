/*
 * Request body that carries the ids to delete as one string. @Keep keeps the field from being
 * removed or renamed by code shrinking.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

/**
 * 删除我的下载
 */
@Keep
public class AppDeleteMypicturesRequest extends BaseRequest {
    private String ids;  //逗号分隔

    public void setIds(String ids) {
        this.ids = ids;
    }
}
