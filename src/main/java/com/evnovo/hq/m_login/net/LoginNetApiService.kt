/*
 * Holds one LoginNetApiService, created lazily under a lock on first access.
 */
package com.evnovo.hq.m_login.net

import com.evnovo.lib_net.BaseNetApi

class LoginNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE: LoginNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginNetApiService()
        }
    }
}
