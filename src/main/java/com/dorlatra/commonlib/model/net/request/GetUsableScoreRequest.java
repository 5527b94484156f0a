/*
 * Carries the user id and the chosen photo ids for a query of how many points can be used;
 * setPictureIds keeps the caller's list itself, not a copy.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

import java.util.ArrayList;

/**
 * 查询所选照片可用积分
 */
@Keep
public class GetUsableScoreRequest extends BaseRequest {
    private String userId;
    private ArrayList<String> pictureIds;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPictureIds(ArrayList<String> pictureIds) {
        this.pictureIds = pictureIds;
    }
}
