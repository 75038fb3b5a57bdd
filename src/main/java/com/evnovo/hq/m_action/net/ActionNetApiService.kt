/*
 * Supplies one lazily built, synchronized, shared ActionNetApiService whose inherited getApi
 * yields API implementations.
 */
package com.evnovo.hq.m_action.net

import com.evnovo.lib_net.BaseNetApi
import kotlin.LazyThreadSafetyMode

class ActionNetApiService : BaseNetApi() {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActionNetApiService()
        }
    }
}
