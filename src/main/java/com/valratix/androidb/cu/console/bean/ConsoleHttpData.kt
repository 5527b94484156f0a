/*
 * Holds one logged HTTP exchange, with times in epoch milliseconds.
 */
package com.valratix.androidb.cu.console.bean

data class ConsoleHttpData(
    val url: String,
    val method: String,
    val status: Int,
    val startTime: Long,
    val endTime: Long,
    val requestParams: String?,
    val responseValue: String?
)
