/*
 * Applies a foreground color or a StyleSpan style, such as bold, to the range start until end of a
 * SpannableString in place; the spans do not grow when text is inserted at their edges.
 */
package com.valratix.androidb.cu.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpannableUtils {

    @JvmStatic
    fun setColorSpan(ss: SpannableString, color: Int, start: Int, end: Int) {
        ss.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setStyleSpan(ss: SpannableString, style: Int, start: Int, end: Int) {
        ss.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
