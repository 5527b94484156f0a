/*
 * Retrofit converter that hands back the raw response body unchanged, leaving reading and closing
 * to the caller.
 */
package com.valratix.androidb.mvvm.model.net.converter

import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter : Converter<ResponseBody, ResponseBody> {

    override fun convert(value: ResponseBody): ResponseBody {
        return value
    }
}
