/*
 * Checks the HttpConfig builder: a base URL is required and must end in "/", each of the three
 * timeouts defaults to 20, and interceptors come out in the order they were added.
 */
package com.valratix.androidb.mvvm

import com.valratix.androidb.mvvm.model.net.HttpConfig
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HttpConfigTest {

    @Test
    fun baseUrlMustBeGivenAndEndWithSlash() {
        assertThrows(RuntimeException::class.java) { HttpConfig.Builder().build() }
        // The same address without the trailing slash is rejected, while the slashed form below is
        // kept unchanged.
        assertThrows(RuntimeException::class.java) { HttpConfig.Builder().setBaseUrl("http://127.0.0.1/api").build() }
        val config = HttpConfig.Builder().setBaseUrl("http://127.0.0.1/api/").build()
        assertEquals("http://127.0.0.1/api/", config.baseUrl)
        assertEquals(listOf(20, 20, 20), listOf(config.connectTimeout, config.readTimeout, config.writeTimeout))
    }

    @Test
    fun interceptorsKeepTheirOrder() {
        // a and b behave the same but are distinct lambda objects with identity equality, so the
        // list comparison only passes if both instances are kept in order.
        val a = Interceptor { it.proceed(it.request()) }
        val b = Interceptor { it.proceed(it.request()) }
        val config = HttpConfig.Builder().setBaseUrl("http://127.0.0.1/").addInterceptor(a).addInterceptor(b).build()
        assertEquals(listOf(a, b), config.interceptor)
    }
}
