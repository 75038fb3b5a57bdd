/*
 * Builds Retrofit service proxies on one OkHttpClient that is shared by every proxy this class
 * creates. The client applies HeaderInterceptor first, then logs full bodies, with 50-second
 * connect, read and write timeouts.
 */
package com.evnovo.lib_net

import com.google.gson.GsonBuilder
import com.evnovo.hq.lib_common.logD2
import com.evnovo.lib_net.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

open class BaseNetApi {

    companion object {

        /**
         * Added as a network interceptor, it runs after HeaderInterceptor, so logged requests
         * include the headers that interceptor adds.
         */
        val logInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    logD2("Http_logInterceptor ===", message)
                }

            }).apply { level = HttpLoggingInterceptor.Level.BODY }
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addNetworkInterceptor(logInterceptor)
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .build()
    }


    /**
     * Each call builds a fresh Retrofit over the shared client. The scalars converter is listed
     * first, so String and primitive bodies skip Gson, and everything else is parsed by Gson with
     * GsonTypeAdapterFactory.
     */
    fun <T> getApi(clas: Class<T>, baseUrl: String = serverUrl("https://www.shop-server.example")): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                        .create()
                )
            )
            .build()
        return retrofit.create(clas)
    }
}
