/*
 * Read-only holder for one income row: buyer name and portrait, price, time, photo name and image.
 * With no setters, its fields can be filled from outside only by reflection.
 */
package com.dorlatra.commonlib.model.bean;

/**
 * 摄影师收益明细：谁买了哪张照片
 */
public class IncomeInfoData {
    private String name;
    private String portrait;
    private int price;
    private String createTime;
    private String photoName;
    private String logoUrl;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
