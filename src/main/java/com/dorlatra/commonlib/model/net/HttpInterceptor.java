/*
 * Rewrites each outgoing OkHttp request and then inspects the response. Before the call it swaps a
 * cameraman-ID placeholder in the URL for a value read from Cache or SharePreferenceUtils. It also
 * attaches the cached token as the Authorization header, and both changes are built on one
 * Request.Builder. After chain.proceed, a 200 response with a JSON content type has its whole body
 * buffered and read as text from a copy.
 */
package com.dorlatra.commonlib.model.net;

import android.text.TextUtils;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Http拦截器
 */

public class HttpInterceptor implements Interceptor {

    private static final String TAG = "_OkHttp";
    private static final String POST_METHOD = "POST";
    private static final String GET_METHOD = "GET";
    private static final String CONTENT_TYPE = "application/json";
    private static final String TOKEN_HEADER = "Authorization";
    private static final int HTTP_SUCCESS = 200;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read again on every request, so a token stored in Cache after login is used
        // from the next call on.
        String token = Cache.getInstance().getToken();
        String oldUrl = request.url().toString();

        // 将url中的占位符替换为实际的摄影师ID
        HttpUrl newUrl = null;
        // Only one placeholder is replaced, and pageCameramanId_XXX wins if both appear. For
        // example, motoapp/page/pageCameramanId_XXX becomes motoapp/page/ followed by the selected
        // ID. HttpUrl.parse returns null for a string that is not a valid URL, which leaves newUrl
        // null.
        if(oldUrl.contains("pageCameramanId_XXX")) {
            newUrl = HttpUrl.parse(oldUrl.replace("pageCameramanId_XXX", Cache.getInstance().getMyFavorSelectCameramanId()));
        } else {
            if(oldUrl.contains("totalIncomeCameramanId_XXX")) {
                newUrl = HttpUrl.parse(oldUrl.replace("totalIncomeCameramanId_XXX", SharePreferenceUtils.getCameramanId()));
            }
        }

        Request.Builder updateHeaderBuilder = null;
        if (!TextUtils.isEmpty(token)) {
            updateHeaderBuilder = request.newBuilder();
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request is kept beside this one.
            updateHeaderBuilder.addHeader(TOKEN_HEADER, token);
        }

        // The rewritten URL is applied only inside this branch, so with an empty token the request
        // goes out with the placeholder still in its URL.
        if (updateHeaderBuilder != null) {
            if(newUrl != null) {
                LogUtils.debug(TAG, "newUrl: " + newUrl);
                request = updateHeaderBuilder.url(newUrl).build();
            } else {
                request = updateHeaderBuilder.build();
            }
        }

        Response response = chain.proceed(request);
        if (HTTP_SUCCESS == response.code()) { //这里只截取了请求码为200的响应
            // promisesBody is false for replies that carry no body, such as HEAD responses or 204
            // and 304.
            if (HttpHeaders.promisesBody(response)) {
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    return response;
                }
                MediaType type = responseBody.contentType();
                if (null == type || TextUtils.isEmpty(type.toString()) || !type.toString().contains(CONTENT_TYPE)) {
                    return response;
                }
                //使用source(),将请求结果加入缓存。
                BufferedSource source = responseBody.source();

                // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's buffer.
                // Reading from buffer.clone() then leaves those bytes unread for whoever consumes
                // the response next.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                // The charset comes from the Content-Type parameter and falls back to UTF-8 when
                // none is given.
                Charset charset = type.charset(StandardCharsets.UTF_8);
                if (null == charset) {
                    return response;
                }
                String responseString = buffer.clone().readString(charset);
                if (TextUtils.isEmpty(responseString)) {
                    return response;
                }
            }
        }
        return response;
    }

    /**
     * 将非表单、非Multipart的请求参数写入缓冲区
     *
     * @param requestBody 请求参数实体
     */
    private static void printRequestParams(RequestBody requestBody) {
        // Form and multipart bodies return at once; any other body is written into a local buffer,
        // and an IOException while writing is only logged.
        if (requestBody instanceof FormBody || requestBody instanceof MultipartBody) {
            return;
        }
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            LogUtils.error(TAG, "IOException: " + e.getMessage());
        }
    }

    private String getParams(String paramName, String paramValue) {
        return paramName + "=" + paramValue;
    }
}
