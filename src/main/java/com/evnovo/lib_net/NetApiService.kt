/*
 * Holds one NetApiService, created on first use under a lock.
 */
package com.evnovo.lib_net

import kotlin.LazyThreadSafetyMode

class NetApiService : BaseNetApi() {

    companion object {
        val INSTANCE: NetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetApiService() }
    }

}
