/*
 * Retrofit converter that reads the whole response body into a String; OkHttp's string() also
 * closes the body.
 */
package com.valratix.androidb.mvvm.model.net.converter

import okhttp3.ResponseBody
import retrofit2.Converter

class StringBodyConverter : Converter<ResponseBody, String> {
    override fun convert(value: ResponseBody): String {
        return value.string()
    }
}
