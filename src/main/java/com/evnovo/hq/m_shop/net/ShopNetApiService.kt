/*
 * Holds one ShopNetApiService, built lazily under a lock and shared across the process.
 */
package com.evnovo.hq.m_shop.net

import com.evnovo.lib_net.BaseNetApi

/**
 * 网络请求model init相关，懒加载方式
 */
class ShopNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ShopNetApiService() }
    }
}
