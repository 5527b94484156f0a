/*
 * Response describing how score can offset payment on a download order: the total and pay amounts,
 * the total score the order earns, the usable and residue score balances, and the amount usable
 * score can deduct. Every value is a String, so the class does no arithmetic between them and
 * returns each exactly as set.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

@Keep
public class GetUsableScoreResponse extends CommonDataResponse<GetUsableScoreResponse.Data> {
    public static class Data {

        /**
         * 订单支付总金额
         */
        private String totalAmount;

        /**
         * 本次支付金额
         */
        private String payAmount;

        /**
         * 本次下载订单可获取的总积分
         */
        private String totalScore;


        /**
         * 可使用积分余额
         */
        private String usableScore;

        /**
         * 剩余积分余额
         * 支付后的剩余积分余额
         */
        private String residueScore;


        /**
         * 可使用积分抵扣余额
         */
        private String usableAmount;

        /**
         * Amounts are Strings; parse them before comparing or subtracting, since string order
         * differs from numeric order, for example "9" sorts after "10".
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getUsableScore() {
            return usableScore;
        }

        public void setUsableScore(String usableScore) {
            this.usableScore = usableScore;
        }

        public String getResidueScore() {
            return residueScore;
        }

        public void setResidueScore(String residueScore) {
            this.residueScore = residueScore;
        }

        public String getUsableAmount() {
            return usableAmount;
        }

        public void setUsableAmount(String usableAmount) {
            this.usableAmount = usableAmount;
        }

        /**
         * Prints all six fields in declaration order, with unset fields shown as null.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "totalAmount=" + totalAmount +
                    ", payAmount=" + payAmount +
                    ", totalScore=" + totalScore +
                    ", usableScore=" + usableScore +
                    ", residueScore=" + residueScore +
                    ", usableAmount=" + usableAmount +
                    '}';
        }
    }
}
