/*
 * Provides one shared, lazily created BaseNetApi instance for this module.
 */
package com.evnovo.m_makemoney.net

import com.evnovo.lib_net.BaseNetApi

class MakeMoneyApiService : BaseNetApi() {
    companion object {
        val INSTANCE: MakeMoneyApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MakeMoneyApiService()
        }
    }
}
