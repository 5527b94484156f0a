/*
 * Feedback body with the user, a type code, a contact phone, a description and image URLs; nothing
 * is validated here, and an unset messageType stays 0.
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

import java.util.ArrayList;

/**
 * 意见反馈
 */
@Keep
public class UploadMessageRequest extends BaseRequest {
    private String userId;
    private int messageType;
    private String messagePhone;
    private String messageDesc;
    private ArrayList<String> messageImage;  //图片URL

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessagePhone(String messagePhone) {
        this.messagePhone = messagePhone;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list change this request
     * too.
     */
    public void setMessageImage(ArrayList<String> messageImage) {
        this.messageImage = messageImage;
    }
}
