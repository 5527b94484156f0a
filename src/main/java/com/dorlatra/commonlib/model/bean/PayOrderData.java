/*
 * Pairs a price-list key with its value as two strings, both given at construction and replaceable
 * through setters.
 */
package com.dorlatra.commonlib.model.bean;

public class PayOrderData {
    private String priceListKey;
    private String priceListValue;

    /**
     * There is no no-argument constructor, so every instance starts with both strings supplied by
     * the caller, which may be null.
     */
    public PayOrderData(String priceListKey, String priceListValue) {
        this.priceListKey = priceListKey;
        this.priceListValue = priceListValue;
    }

    public String getPriceListKey() {
        return priceListKey;
    }

    public void setPriceListKey(String priceListKey) {
        this.priceListKey = priceListKey;
    }

    public String getPriceListValue() {
        return priceListValue;
    }

    public void setPriceListValue(String priceListValue) {
        this.priceListValue = priceListValue;
    }
}
