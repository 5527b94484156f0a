/*
 * Holds one picture and its price. The selection flag is the only field with a setter.
 */
package com.dorlatra.commonlib.model.bean;

import java.io.Serializable;

/**
 * 单张照片；选中的照片经 Intent 传给下单页面，故可序列化
 */
public class PictureData implements Serializable {
    private String id;
    private String logoUrl;
    private String watermark;
    private int price;
    /**
     * Defaults to false. Because the class is Serializable, the flag's current value travels with
     * the object.
     */
    private boolean selectState;

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getWatermark() {
        return watermark;
    }

    public int getPrice() {
        return price;
    }

    public boolean getSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }
}
