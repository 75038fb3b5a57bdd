/*
 * Holds one QuAdNetApiService, created lazily under a lock on first access.
 */
package com.evnovo.hq.m_login.net

import com.evnovo.lib_net.BaseNetApi

class QuAdNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE: QuAdNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            QuAdNetApiService()
        }
    }
}
