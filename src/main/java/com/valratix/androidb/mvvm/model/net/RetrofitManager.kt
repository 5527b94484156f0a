/*
 * Keeps one process-wide Retrofit for creating network service interfaces. getInstance returns the
 * single instance held by SingletonHolder. init configures an OkHttp client from the HttpConfig
 * fields and builds Retrofit around it with Gson conversion and RxJava 2 call adapters. createReq
 * then makes service implementations from that Retrofit, so init has to run first.
 */
package com.valratix.androidb.mvvm.model.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * Holds the Retrofit that init builds from an HttpConfig; createReq before init throws. Timeouts
 * are in seconds.
 */
class RetrofitManager private constructor() {

    companion object {
        private const val TAG = "RetrofitManager"

        /**
         * The holder object is initialized by the JVM on first access, so the instance is created
         * lazily and only once.
         */
        @JvmStatic
        fun getInstance() = SingletonHolder.holder
    }

    /**
     * Reading this lateinit property before init has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    /**
     * Each call builds a new client, so a later init replaces base URL, timeouts and interceptors.
     */
    fun init(config: HttpConfig) {
        val builder = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(config.readTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeout.toLong(), TimeUnit.SECONDS)
        // Configured interceptors are added in list order, ahead of the logging one below.
        config.interceptor.forEach { builder.addInterceptor(it) }
        if (config.openLog) {
            builder.addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                Log.d(TAG, "${request.method} ${request.url} -> ${response.code}")
                response
            })
        }
        config.hostnameVerifier?.let { builder.hostnameVerifier(it) }
        // The custom socket factory applies only when both it and its trust manager are set. With
        // just one of them, the client keeps its default.
        if (config.sslSocketFactory != null && config.trustManager != null) {
            builder.sslSocketFactory(config.sslSocketFactory, config.trustManager)
        }
        // trustAll wins over the factory and verifier above: every certificate and host is accepted.
        if (config.trustAll) {
            val trustAll = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            }
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustAll), SecureRandom())
            builder.sslSocketFactory(sslContext.socketFactory, trustAll).hostnameVerifier { _, _ -> true }
        }
        // Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
        // otherwise.
        retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> createReq(reqServer: Class<T>): T = retrofit.create(reqServer)

    private object SingletonHolder {
        val holder = RetrofitManager()
    }
}
