/*
 * Request status with code, message, HTTP code and tip resource; every field takes part in
 * equality.
 */
package com.valratix.androidb.mvvm.model.net.status

data class NetStatus(
    val code : Int,
    val msg : String,
    val httpCode : Int = -1,
    /**网络请求状态对应的显示内容的string资源id，0代表无需显示*/
    var tipResId : Int = 0
)
