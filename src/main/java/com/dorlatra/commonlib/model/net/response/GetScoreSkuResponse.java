/*
 * Response listing SKUs bought with score: the data payload is a list of entries, each with an id,
 * a goods type, an original and a selling score price, three picture strings of different sizes, a
 * name and a creation time. Every member is a plain getter or setter, so the class only holds the
 * values and derives nothing from them.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 获取积分sku的回包信息
 */
@Keep
public class GetScoreSkuResponse extends CommonDataResponse<List<GetScoreSkuResponse.Data>> {
    public static class Data {
        /**
         * id and goodsType are primitive ints, so they read 0 when never set rather than null.
         */
        private int id;

        private int goodsType;

        /**
         * 原价
         */
        private int scoreSkuOriginalScore;

        /**
         * 出售价格
         */
        private int scoreSkuScore;

        /**
         * 图片：720*916
         */
        private String scoreSkuPicture;

        /**
         * 图片：2340*1200
         */
        private String scoreSkuBigPicture;

        /**
         * 图片：1200*600
         */
        private String scoreSkuBigBackPicture;

        /**
         * 名称
         */
        private String scoreSkuName;

        /**
         * 创建时间
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Original and selling prices are separate ints and no difference is computed here; for
         * example 500 original and 300 selling leaves the caller to derive 200 off.
         */
        public int getScoreSkuOriginalScore() {
            return scoreSkuOriginalScore;
        }

        public void setScoreSkuOriginalScore(int scoreSkuOriginalScore) {
            this.scoreSkuOriginalScore = scoreSkuOriginalScore;
        }

        public int getScoreSkuScore() {
            return scoreSkuScore;
        }

        public void setScoreSkuScore(int scoreSkuScore) {
            this.scoreSkuScore = scoreSkuScore;
        }

        /**
         * The three picture fields are independent strings; the sizes noted on their fields are
         * not checked here.
         */
        public String getScoreSkuPicture() {
            return scoreSkuPicture;
        }

        public void setScoreSkuPicture(String scoreSkuPicture) {
            this.scoreSkuPicture = scoreSkuPicture;
        }

        public String getScoreSkuBigPicture() {
            return scoreSkuBigPicture;
        }

        public void setScoreSkuBigPicture(String scoreSkuBigPicture) {
            this.scoreSkuBigPicture = scoreSkuBigPicture;
        }

        public String getScoreSkuName() {
            return scoreSkuName;
        }

        public void setScoreSkuName(String scoreSkuName) {
            this.scoreSkuName = scoreSkuName;
        }

        public String getScoreSkuBigBackPicture() {
            return scoreSkuBigBackPicture;
        }

        public void setScoreSkuBigBackPicture(String scoreSkuBigBackPicture) {
            this.scoreSkuBigBackPicture = scoreSkuBigBackPicture;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
