/*
 * Holds the shared string constant for the success result code.
 */
package com.dorlatra.commonlib.model.net;

/**
 * 网络请求配置
 */
public class NetConfig {

    public static final String SUCCESS_CODE = "0";   //  成功码

}
