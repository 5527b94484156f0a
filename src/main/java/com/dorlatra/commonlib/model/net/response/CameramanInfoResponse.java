/*
 * Response for a cameraman's profile, whose data payload holds identity, avatar, counts of works,
 * pictures and fans, a follow flag, a last update time and a watermark text. Besides plain getters
 * and setters, getFollowStatus turns the integer follow flag into a boolean by comparing it with
 * FOLLOW_STATUS_FOLLOWED. Any follow value other than 1 reads as not followed, including 0 and
 * unknown codes.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

@Keep
public class CameramanInfoResponse extends CommonDataResponse<CameramanInfoResponse.Data> {
    public static class Data {
        /**
         * Follow flag values matched against the follow field; only FOLLOW_STATUS_FOLLOWED is read
         * by getFollowStatus, while the unfollowed value names the other state.
         */
        public static int FOLLOW_STATUS_FOLLOWED = 1; // 已经关注
        public static int FOLLOW_STATUS_UNFOLLOWED = 0; // 尚未关注

        /**
         * 摄影师ID
         */
        private String cameramanId;

        /**
         * 摄影图ID
         */
        private String photoId;

        /**
         * 摄影师名称
         */
        private String nickname;

        /**
         * 头像
         */
        private String portrait;

        /**
         * 摄影图作品数
         */
        private String photoSum;

        /**
         * 照片总数
         */
        private int pictureSum;

        /**
         * 粉丝总数
         */
        private int fanSum;

        /**
         * 是否关注  0未关注 1已关注
         * 请参考常量：
         * {@link #FOLLOW_STATUS_FOLLOWED}
         * {@link #FOLLOW_STATUS_UNFOLLOWED}
         */
        private int follow;

        /**
         * 最后更新时间
         */
        private String lastUpdateTime;

        /**
         * 客服水印
         */
        private String waterText;

        public String getCameramanId() {
            return cameramanId;
        }

        public void setCameramanId(String cameramanId) {
            this.cameramanId = cameramanId;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        /**
         * photoSum is kept as a String, unlike the int pictureSum and fanSum, so it is returned
         * exactly as set with no numeric parsing.
         */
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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getWaterText() {
            return waterText;
        }

        public void setWaterText(String waterText) {
            this.waterText = waterText;
        }

        /**
         * True only when follow equals FOLLOW_STATUS_FOLLOWED; for example follow 1 gives true,
         * while 0, 2 or a never-set field (default 0) give false.
         */
        public boolean getFollowStatus() {
            return follow == FOLLOW_STATUS_FOLLOWED;
        }
    }
}
