/*
 * Holds one lazily created, shared StockNetApiService for all callers.
 */
package com.evnovo.hq.m_stock.net

import com.evnovo.lib_net.BaseNetApi

/**
 * 网络请求 service
 */

class StockNetApiService : BaseNetApi() {

    companion object {

        /**
         * Built on first access, under a lock, so concurrent first reads share one instance.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StockNetApiService()
        }

    }

}
