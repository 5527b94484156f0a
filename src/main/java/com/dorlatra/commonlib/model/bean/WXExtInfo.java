/*
 * Mutable pair of strings, pid and cartype, with plain getters and setters for JSON mapping.
 */
package com.dorlatra.commonlib.model.bean;

/**
 * 微信分享消息的扩展信息（messageExt 的 JSON）
 */
public class WXExtInfo {
    private String pid;
    private String cartype;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }
}
