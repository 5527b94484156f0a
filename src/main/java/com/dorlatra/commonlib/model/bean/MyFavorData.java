/*
 * Summarises a favourite cameraman: avatar URL, name, follow state, counts and last update time.
 * There is no constructor, so every field is set one at a time and stays null or false until then.
 * MyFavorDetailData repeats these fields, without the update time, and adds an album list.
 */
package com.dorlatra.commonlib.model.bean;

public class MyFavorData {
    private String headPhotoUrl;
    private String cameraManName;
    /**
     * A boolean here, unlike the integer follow code in CameramanData, so values taken from that
     * class need getFollowStatus or an explicit mapping.
     */
    private boolean focusState;
    /**
     * The album, photo and fan counts are kept as text, so callers parse them before any
     * arithmetic.
     */
    private String albumSum;
    private String photoSum;
    private String fanSum;
    private String newUpdateTime;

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

    public String getNewUpdateTime() {
        return newUpdateTime;
    }

    public void setNewUpdateTime(String newUpdateTime) {
        this.newUpdateTime = newUpdateTime;
    }
}
