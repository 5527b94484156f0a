/*
 * Response describing an order's state: its integer status, two download counters and the score
 * earned after payment. isOrderPaid compares status with ORDER_STATUS_PAID from
 * OrderCreateRequest, so which status means paid is defined by that request type.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;

@Keep
public class GetOrderInfoResponse extends CommonDataResponse<GetOrderInfoResponse.Data> {
    public static class Data {
        /**
         * 订单状态
         */
        private int status;

        /**
         * 剩余下载次数
         */
        private int drawCount;

        /**
         * 总共下载次数
         */
        private int nowDrawCount;

        /**
         * 付款后获得积分
         */
        private String score;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDrawCount() {
            return drawCount;
        }

        public void setDrawCount(int drawCount) {
            this.drawCount = drawCount;
        }

        public int getNowDrawCount() {
            return nowDrawCount;
        }

        public void setNowDrawCount(int nowDrawCount) {
            this.nowDrawCount = nowDrawCount;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * True only when status equals OrderCreateRequest.ORDER_STATUS_PAID; changing that
         * constant changes which orders count as paid.
         */
        public boolean isOrderPaid() {
            return status == OrderCreateRequest.ORDER_STATUS_PAID;
        }

        /**
         * Prints all four fields; score shows as null when unset.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "status=" + status +
                    ", drawCount=" + drawCount +
                    ", nowDrawCount=" + nowDrawCount +
                    ", score=" + score +
                    '}';
        }
    }
}
