/*
 * Describes one downloaded order: its time, place and cameraman as text, plus the photos it
 * contains as ConfirmOrderPhotoData entries.
 */
package com.dorlatra.commonlib.model.bean;

import java.util.List;

public class MyDownloadData {
    private String orderTime;
    private String place;
    private String cameraman;
    /**
     * Null until setUrls is called; the getter and setter pass the same list object, so changes
     * made through either reference are shared.
     */
    private List<ConfirmOrderPhotoData> urls;

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCameraman() {
        return cameraman;
    }

    public void setCameraman(String cameraman) {
        this.cameraman = cameraman;
    }

    public List<ConfirmOrderPhotoData> getUrls() {
        return urls;
    }

    public void setUrls(List<ConfirmOrderPhotoData> urls) {
        this.urls = urls;
    }
}
