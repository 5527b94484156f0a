/*
 * Holds one ordered picture's identifier, image URL, logo URL, work name and watermark marker, all
 * as strings filled in through setters after the no-argument constructor.
 */
package com.dorlatra.commonlib.model.bean;

public class OrderPicture {
    private String pictureId; //照片编号
    /**
     * Holds the picture's image URL; logoUrl is a different field.
     */
    private String logUrl;  //照片URL
    private String logoUrl;  //logo URL
    private String artworkMaster;  //作品名称
    /**
     * A string rather than a boolean, so its format is whatever the setter receives; null until
     * set.
     */
    private String watermark;  //是否有水印

    public OrderPicture() {
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getArtworkMaster() {
        return artworkMaster;
    }

    public void setArtworkMaster(String artworkMaster) {
        this.artworkMaster = artworkMaster;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }
}
