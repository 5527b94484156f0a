/*
 * Login result: data holds userId, accessToken, isCameraman and cameramanId, each returned exactly
 * as parsed with no checks.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

/**
 * 登录结果
 */
@Keep
public class SmsLoginResponse extends CommonDataResponse<SmsLoginResponse.Data> {
    public static class Data {
        private String userId;
        private String accessToken;
        /**
         * An int code rather than a boolean; its values are not interpreted in this class.
         */
        private int isCameraman;
        private String cameramanId;

        public String getUserId() {
            return userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public int getIsCameraman() {
            return isCameraman;
        }

        public String getCameramanId() {
            return cameramanId;
        }
    }
}
