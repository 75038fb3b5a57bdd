/*
 * Same Retrofit setup as BaseNetApi, but with its own companion OkHttpClient and logging
 * interceptor, so the two classes do not share connections.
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

open class FileNetApi {

    companion object {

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
     * Unlike BaseNetApi.getApi, this uses the default base URL exactly as written and does not
     * pass it through serverUrl. Each call still builds a new Retrofit over this class's shared
     * client.
     */
    fun <T> getApi(clas: Class<T>, baseUrl: String = "https://www.shop-server.example"): T {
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
