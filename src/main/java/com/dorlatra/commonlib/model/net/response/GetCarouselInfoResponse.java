/*
 * Carousel reply: data is a list of slides, each with an image URL, a landing page, a title and a
 * login flag. The setters let a caller rewrite the landing page, title or flag of a slide after
 * parsing.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 首页轮播图
 */
@Keep
public class GetCarouselInfoResponse extends CommonDataResponse<List<GetCarouselInfoResponse.Data>> {
    public static class Data {
        private String pictUrl;
        private String landingPage;
        private String title;
        private int isLogin;   //2 跳转需要登录

        public String getPictUrl() {
            return pictUrl;
        }

        public String getLandingPage() {
            return landingPage;
        }

        public void setLandingPage(String landingPage) {
            this.landingPage = landingPage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        /**
         * Only the value 2 means login is needed; 0, the default for an unset field, and any other
         * value give false.
         */
        public boolean isNeedLogin() {
            return isLogin == 2;
        }
    }
}
