/*
 * Read-only order record with amounts, status flags and pictures. The two boolean getters
 * translate raw int codes by comparing them with constants from OrderCreateRequest, so those
 * constants must match the codes in the data.
 */
package com.dorlatra.commonlib.model.bean;

import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;

import java.util.List;

/**
 * 订单
 */
public class OrderData {
    private String orderId;
    private String orderName;
    /**
     * Boxed Long, so it can be null when the time is absent, and unboxing a null throws.
     */
    private Long createTime;
    private int amount;
    private int usableAmount;   //积分抵扣金额
    private int realAmount;     //实付金额
    private int status;
    private int isScore;
    private List<OrderPicture> pictures;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getAmount() {
        return amount;
    }

    public int getUsableAmount() {
        return usableAmount;
    }

    public int getRealAmount() {
        return realAmount;
    }

    /**
     * True only for the paid status code; every other value gives false.
     */
    public boolean isOrderPrepaid() {
        return status == OrderCreateRequest.ORDER_STATUS_PAID;
    }

    public boolean isUseScore() {
        return isScore == OrderCreateRequest.ORDER_PAY_ISSCORE_Y;
    }

    public List<OrderPicture> getPictures() {
        return pictures;
    }
}
