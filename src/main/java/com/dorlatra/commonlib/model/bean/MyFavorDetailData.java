/*
 * Carries the same cameraman profile fields as MyFavorData, without the update time, together with
 * an ArrayList of PhotoDayAlbumData albums. Everything is filled in through setters, so each field
 * stays null or false until its setter runs.
 */
package com.dorlatra.commonlib.model.bean;

import java.util.ArrayList;

public class MyFavorDetailData {
    private String headPhotoUrl;
    private String cameraManName;
    private boolean focusState;
    /**
     * The album, photo and fan counts are text, so callers parse them before comparing or adding
     * them.
     */
    private String albumSum;
    private String photoSum;
    private String fanSum;

    /**
     * Declared as ArrayList rather than List, so setAlbumList accepts only ArrayList instances.
     * The stored list is returned as is and is null until it is set.
     */
    private ArrayList<PhotoDayAlbumData> albumList;

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public String getCameraManName() {
        return cameraManName;
    }

    public void setCameraManName(String cameraManName) {
        this.cameraManName = cameraManName;
    }

    public boolean getFocusState() {
        return focusState;
    }

    public void setFocusState(boolean focusState) {
        this.focusState = focusState;
    }

    public String getAlbumSum() {
        return albumSum;
    }

    public void setAlbumSum(String albumSum) {
        this.albumSum = albumSum;
    }

    public String getPhotoSum() {
        return photoSum;
    }

    public void setPhotoSum(String photoSum) {
        this.photoSum = photoSum;
    }

    public String getFanSum() {
        return fanSum;
    }

    public void setFanSum(String fanSum) {
        this.fanSum = fanSum;
    }

    public ArrayList<PhotoDayAlbumData> getAlbumList() {
        return this.albumList;
    }

    public void setAlbumList(ArrayList<PhotoDayAlbumData> albumList) {
        this.albumList = albumList;
    }
}
