/*
 * Provides one lazily created KillNetApiService, shared through its companion object.
 */
package com.evnovo.hq.my_buying_kill.net

import com.evnovo.lib_net.BaseNetApi

class KillNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE: KillNetApiService by lazy { KillNetApiService() }
    }
}
