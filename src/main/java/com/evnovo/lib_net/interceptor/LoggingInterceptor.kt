/*
 * Logs each request's URL and headers before sending it, then the response headers once the call
 * returns, and passes the response through unchanged.
 */
package com.evnovo.lib_net.interceptor

import com.evnovo.hq.lib_common.logD

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        logD(TAG, "Request = ${request.url} \n ${request.headers}")
        val response = chain.proceed(request)
        // This uses the response's own request, which after a redirect can differ from the URL
        // logged above.
        logD(TAG, "Response = ${response.request.url} \n ${response.headers}")
        return response
    }

    companion object {
        const val TAG = "LoggingInterceptor"
    }
}
