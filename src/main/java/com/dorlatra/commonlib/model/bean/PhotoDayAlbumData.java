/*
 * Holds one album of photos: the cameraman's avatar, name and fan count, two cover image URLs, the
 * place and road, album and photo counts, and update, start and end times. Every field is a String
 * with a plain getter and setter and no constructor logic, so all start null, and nothing here
 * checks their format or how they relate to one another.
 */
package com.dorlatra.commonlib.model.bean;

public class PhotoDayAlbumData {
    private String cameraManHeadPhoto;
    private String cameraManName;
    /**
     * fansNum, albumNum and albumPhotoNum are text, so callers must parse them before comparing or
     * summing them; a null or non-numeric value makes that parse throw.
     */
    private String fansNum;
    /**
     * The wide and narrow covers are separate URLs, so either can be set or left null without the
     * other.
     */
    private String albumWideCover;
    private String albumNarrowCover;
    private String photoPlace;
    private String albumNum;
    private String albumPhotoNum;
    /**
     * Independent of the start and end times; setting one never updates the others.
     */
    private String albumUpdateTime;
    private String roadName;
    /**
     * Start and end times are separate strings, and no code here checks that the start comes
     * before the end.
     */
    private String albumStartTime;
    private String albumEndTime;

    public String getCameraManName() {
        return cameraManName;
    }

    public void setCameraManName(String cameraManName) {
        this.cameraManName = cameraManName;
    }

    public String getCameraManHeadPhoto() {
        return cameraManHeadPhoto;
    }

    public void setCameraManHeadPhoto(String cameraManHeadPhoto) {
        this.cameraManHeadPhoto = cameraManHeadPhoto;
    }

    public String getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(String albumNum) {
        this.albumNum = albumNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getAlbumWideCover() {
        return albumWideCover;
    }

    public void setAlbumWideCover(String albumWideCover) {
        this.albumWideCover = albumWideCover;
    }

    public String getAlbumNarrowCover() {
        return albumNarrowCover;
    }

    public void setAlbumNarrowCover(String albumNarrowCover) {
        this.albumNarrowCover = albumNarrowCover;
    }

    public String getPhotoPlace() {
        return photoPlace;
    }

    public void setPhotoPlace(String photoPlace) {
        this.photoPlace = photoPlace;
    }

    public String getAlbumPhotoNum() {
        return albumPhotoNum;
    }

    public void setAlbumPhotoNum(String albumPhotoNum) {
        this.albumPhotoNum = albumPhotoNum;
    }

    public String getAlbumUpdateTime() {
        return albumUpdateTime;
    }

    public void setAlbumUpdateTime(String albumUpdateTime) {
        this.albumUpdateTime = albumUpdateTime;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getAlbumStartTime() {
        return albumStartTime;
    }

    public void setAlbumStartTime(String albumStartTime) {
        this.albumStartTime = albumStartTime;
    }

    public String getAlbumEndTime() {
        return albumEndTime;
    }

    public void setAlbumEndTime(String albumEndTime) {
        this.albumEndTime = albumEndTime;
    }
}
