/*
 * Provides one lazily built RevenueApiService, created under a lock, through INSTANCE.
 */
package com.renlenia.hq.m_revenue_all.net

import com.evnovo.lib_net.BaseNetApi

class RevenueApiService : BaseNetApi() {

    companion object {
        val INSTANCE: RevenueApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RevenueApiService() }
    }

}
