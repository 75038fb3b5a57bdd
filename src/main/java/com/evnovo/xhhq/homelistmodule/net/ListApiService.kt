/*
 * Keeps one ListApiService, created on first use under a lock and shared through INSTANCE.
 */
package com.evnovo.xhhq.homelistmodule.net

import com.evnovo.lib_net.BaseNetApi
import kotlin.LazyThreadSafetyMode

class ListApiService : BaseNetApi() {

    companion object {
        val INSTANCE: ListApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListApiService()
        }
    }

}
