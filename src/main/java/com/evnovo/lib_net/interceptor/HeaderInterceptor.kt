/*
 * Adds a device model header, an If-Modified-Since header holding the current time, and a
 * User-Agent header to every outgoing request.
 */
package com.evnovo.lib_net.interceptor

import java.util.Date

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("model", "Android")
        builder.header("If-Modified-Since", Date().toString())
        // The agent string is cut down to tab and printable ASCII, because OkHttp rejects header
        // values containing other characters.
        builder.header("User-Agent", (System.getProperty("http.agent") ?: "unknown").filter { it == '\t' || it in '\u0020'..'\u007e' })
        return chain.proceed(builder.build())
    }
}
