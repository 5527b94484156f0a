/*
 * Profile data: name, portrait, mobile and sexDesc, each a plain string returned as parsed.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

/**
 * 用户资料
 */
@Keep
public class UserResponse extends CommonDataResponse<UserResponse.Data> {
    public static class Data {
        private String name;
        private String portrait;
        private String mobile;
        /**
         * Kept as a string, so no int code is mapped to text here.
         */
        private String sexDesc;

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSexDesc() {
            return sexDesc;
        }
    }
}
