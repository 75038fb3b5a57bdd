/*
 * Holds one UserNetApiService, created lazily under a lock on first access.
 */
package com.evnovo.hq.m_login.net

import com.evnovo.lib_net.BaseNetApi

class UserNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE: UserNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserNetApiService()
        }
    }
}
