/*
 * Holds a single InventoryApiService, created lazily under a lock the first time INSTANCE is read.
 */
package com.xh.m_inventory.net

import com.evnovo.lib_net.BaseNetApi

class InventoryApiService : BaseNetApi() {

    companion object {
        val INSTANCE: InventoryApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InventoryApiService()
        }
    }

}
