/*
 * Order-creation body whose constants are the codes the setters expect. Int fields left unset stay
 * 0, which for status equals ORDER_STATUS_PAID and for isScore equals ORDER_PAY_ISSCORE_N, so an
 * unpaid order needs an explicit setStatus(ORDER_STATUS_NOT_PAY).
 */
package com.dorlatra.commonlib.model.net.request;

import androidx.annotation.Keep;

import com.valratix.androidb.mvvm.model.net.request.BaseRequest;

import java.util.ArrayList;

/**
 * 创建订单；status 1 未支付、0 已支付（与订单列表的 status 一致），isScore 1 使用积分、0 不使用，paymentType 1 微信
 */
@Keep
public class OrderCreateRequest extends BaseRequest {
    public static final int ORDER_STATUS_NOT_PAY = 1;
    public static final int ORDER_STATUS_PAID = 0;
    public static final int ORDER_PAY_TYPE_WECHAT = 1;
    public static final int ORDER_PAY_ISSCORE_Y = 1;
    public static final int ORDER_PAY_ISSCORE_N = 0;

    private String photoId;
    private String cameramanId;
    private String userId;
    private int status;
    private int paymentType;
    private int amount;  //订单总价
    private int isScore;
    private ArrayList<String> pictureIds;

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setCameramanId(String cameramanId) {
        this.cameramanId = cameramanId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * No conversion happens here; the int is stored exactly as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    /**
     * Stored by reference, so edits the caller makes to this list after the call also change the
     * request.
     */
    public void setPictureIds(ArrayList<String> pictureIds) {
        this.pictureIds = pictureIds;
    }
}
