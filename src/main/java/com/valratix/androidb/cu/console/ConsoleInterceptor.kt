/*
 * Logs every HTTP call made through OkHttp. Before the call it reads the request body as text,
 * then times only the network call, then reads the response body without using it up. It packs the
 * URL, method, status code, timestamps and both body texts into a ConsoleHttpData and passes it to
 * ConsoleImpl.getInstance().http. The response is then returned to the chain as it came.
 */
package com.valratix.androidb.cu.console

import com.valratix.androidb.cu.console.bean.ConsoleHttpData
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class ConsoleInterceptor : Interceptor {

    companion object {
        val DEFAULT_CHARSET: Charset = StandardCharsets.UTF_8
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        var requestParams: String? = null
        // FormBody and MultipartBody requests are not read, so their requestParams stays null; if
        // writing the body throws, the value also stays null.
        if (requestBody != null && requestBody !is FormBody && requestBody !is MultipartBody) {
            val buffer = Buffer()
            try {
                requestBody.writeTo(buffer)
                // The bytes are always decoded as UTF-8, whatever content type the request
                // declares.
                requestParams = buffer.readUtf8()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only chain.proceed lies between startTime and endTime, so the reported time excludes
        // reading the request body.
        val startTime: Long = System.currentTimeMillis()
        val response = chain.proceed(request)
        val endTime: Long = System.currentTimeMillis()

        // read the response body from a copy of the buffer so it stays available to the caller
        var responseValue: String? = null
        val responseBody: ResponseBody? = response.body
        val source = responseBody?.source()
        source?.request(Long.MAX_VALUE) // Buffer the entire body
        val mediaType: MediaType? = responseBody?.contentType()
        val buffer = source?.buffer?.clone()
        // The charset comes from the response's Content-Type and falls back to UTF-8 when there is
        // none; for example, "text/plain; charset=ISO-8859-1" is decoded as Latin-1.
        val body: String? = buffer?.readString(mediaType?.charset(DEFAULT_CHARSET) ?: DEFAULT_CHARSET)
        responseValue = body

        ConsoleImpl.getInstance().http(
            ConsoleHttpData(
                request.url.toString(),
                request.method,
                response.code,
                startTime,
                endTime,
                requestParams,
                responseValue
            )
        )
        return response
    }

}
