package com.valratix.androidb.cu.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * 获取当前日期
     * @param pattern String
     * @return String
     */
    @JvmStatic
    fun getNowDate(pattern: String): String {
        val now = Date()
        return getDate(pattern, now)
    }

    /**
     * 日期格式化
     * @param pattern String
     * @param date Date
     * @return String
     */
    @JvmStatic
    fun getDate(pattern: String, date: Date): String {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. The
        // locale only affects localized names such as months, and the device time zone is used.
        val sdf = SimpleDateFormat(pattern, Locale.CHINESE)
        return sdf.format(date)
    }

    /**
     * 日期格式化 重载
     * @param pattern String
     * @param timeMillis Long
     * @return String
     */
    @JvmStatic
    fun getDate(pattern: String, timeMillis: Long): String {
        // This only converts epoch millis to a Date, and the locale does not change the instant.
        val calendar = Calendar.getInstance(Locale.CHINESE)
        calendar.timeInMillis = timeMillis
        val date = calendar.time
        return getDate(pattern, date)
    }
}
