/*
 * Pairs a log message with its time, both kept as text.
 */
package com.valratix.androidb.cu.console.bean

data class ConsoleLogData(
    val content: String,
    val time: String
)
