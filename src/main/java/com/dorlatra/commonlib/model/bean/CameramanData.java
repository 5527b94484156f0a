/*
 * Holds one cameraman's profile as plain fields with getters and setters, and turns the integer
 * follow code into a boolean through getFollowStatus. It implements Serializable, so instances can
 * go through Java object serialization; the static constants belong to the class and are not part
 * of the serialized state.
 */
package com.dorlatra.commonlib.model.bean;

import java.io.Serializable;

public class CameramanData implements Serializable {

    /**
     * These are the codes expected in follow, but getFollowStatus compares only against
     * FOLLOW_STATUS_FOLLOWED.
     */
    public static int FOLLOW_STATUS_UNFOLLOWED = 0;
    public static int FOLLOW_STATUS_FOLLOWED = 1;

    private String cameramanId; //摄影师ID
    private String cameramanName;
    private String portrait;  //头像
    /**
     * Kept as text while pictureSum and fanSum are int, so callers must parse it before any
     * arithmetic.
     */
    private String photoSum; //摄影次数
    private int pictureSum; //作品数量
    private int fanSum; //粉丝数量
    /**
     * Zero means not followed and one means followed; any other number is stored as given.
     */
    private int follow; //关注态
    private String updateTime; //更新时间

    public String getCameramanId() { return cameramanId; }

    public void setCameramanId(String cameramanId) {
        this.cameramanId = cameramanId;
    }

    public String getCameramanName() {
        return cameramanName;
    }

    public void setCameramanName(String cameramanName) {
        this.cameramanName = cameramanName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPhotoSum() {
        return photoSum;
    }

    public void setPhotoSum(String photoSum) {
        this.photoSum = photoSum;
    }

    public int getPictureSum() {
        return pictureSum;
    }

    public void setPictureSum(int pictureSum) {
        this.pictureSum = pictureSum;
    }

    public int getFanSum() {
        return fanSum;
    }

    public void setFanSum(int fanSum) {
        this.fanSum = fanSum;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * true   --   已关注摄影师
     * false   --   未关注摄影师
     */
    public boolean getFollowStatus() {
        // Any other value yields false, including an unset field (0) or an unexpected code such as
        // 2.
        return follow == FOLLOW_STATUS_FOLLOWED;
    }
}
