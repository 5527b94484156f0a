/*
 * Holds an immutable network configuration that can only be built through the nested Builder.
 * Chained setters fill the Builder, and build() passes the Builder to a private constructor that
 * copies each property into the primary constructor. The init block checks the base URL at that
 * moment, so build() throws RuntimeException when setBaseUrl was never called or the URL lacks a
 * trailing slash. The built config keeps a reference to the Builder's own interceptor list, so
 * interceptors added to the Builder after build() also show up in the config.
 */
package com.valratix.androidb.mvvm.model.net

import okhttp3.Interceptor
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Starting values for the Builder's timeouts, used when the matching setter is never called.
 */
private const val CONNECT_TIMEOUT: Int = 20
private const val READ_TIMEOUT: Int = 20
private const val WRITE_TIMEOUT: Int = 20


/**
 * The primary constructor is private, so instances come only from Builder.build().
 */
class HttpConfig private constructor(
    val baseUrl: String,
    val connectTimeout: Int,
    val readTimeout: Int,
    val writeTimeout: Int,
    val openLog: Boolean,
    val interceptor: MutableList<Interceptor>,
    val hostnameVerifier: HostnameVerifier?,
    val sslSocketFactory: SSLSocketFactory?,
    val trustManager: X509TrustManager?,
    val trustAll: Boolean = false
) {


    /**
     * Runs for every instance, after the Builder values are copied in. For example, "" fails the
     * first check, "api/v1" fails the second, and "api/v1/" passes both.
     */
    init {
        if (baseUrl.isEmpty()) {
            throw RuntimeException("baseUrl must not null")
        }
        if (!baseUrl.endsWith("/")) {
            throw RuntimeException("baseUrl must end with /")
        }

    }

    /**
     * Forwards every Builder property in order, including trustAll, so the default value on the
     * primary constructor is never used here.
     */
    private constructor(builder: Builder) : this(
        builder.baseUrl,
        builder.connectTimeout,
        builder.readTimeout,
        builder.writeTimeout,
        builder.openLog,
        builder.interceptor,
        builder.hostnameVerifier,
        builder.sslSocketFactory,
        builder.trustManager,
        builder.trustAll
    )


    /**
     * Each setter returns the same Builder so calls can be chained. The properties can be read
     * from outside but can only be written through the setters.
     */
    class Builder {
        var baseUrl: String = ""
            private set
        var connectTimeout: Int = CONNECT_TIMEOUT
            private set
        var readTimeout: Int = READ_TIMEOUT
            private set
        var writeTimeout: Int = WRITE_TIMEOUT
            private set
        var openLog: Boolean = false
            private set
        // Starts empty, and addInterceptor appends to it.
        var interceptor: MutableList<Interceptor> = mutableListOf()
            private set
        // The three TLS properties stay null unless their setters are called.
        var hostnameVerifier: HostnameVerifier? = null
            private set
        var sslSocketFactory: SSLSocketFactory? = null
            private set
        var trustManager: X509TrustManager? = null
            private set
        var trustAll: Boolean = false
            private set


        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setConnectTimeout(connectTimeout: Int): Builder {
            this.connectTimeout = connectTimeout
            return this
        }

        fun setReadTimeout(readTimeout: Int): Builder {
            this.readTimeout = readTimeout
            return this
        }

        fun setWriteTimeout(writeTimeout: Int): Builder {
            this.writeTimeout = writeTimeout
            return this
        }

        /**
         * 是否开通logcat
         */
        fun setOpenLog(openLog: Boolean): Builder {
            this.openLog = openLog
            return this
        }

        /**
         * 添加拦截器
         */
        fun addInterceptor(interceptor: Interceptor): Builder {
            // Appends in call order and keeps duplicates.
            this.interceptor.add(interceptor)
            return this
        }

        fun setHostNameVerifier(hostnameVerifier: HostnameVerifier): Builder {
            this.hostnameVerifier = hostnameVerifier
            return this
        }

        fun setSslSocketFactory(sslSocketFactory: SSLSocketFactory): Builder {
            this.sslSocketFactory = sslSocketFactory
            return this
        }

       fun setTrustManager(trustManager: X509TrustManager):Builder{
           this.trustManager=trustManager
           return this
       }

        /**
         * 信任所有的证书
         */
        fun setTrustAll(trustAll:Boolean):Builder{
            this.trustAll=trustAll
            return this
        }

        // Throws when baseUrl fails the checks in HttpConfig's init block.
        fun build(): HttpConfig {
            return HttpConfig(
                this
            )
        }
    }
}
