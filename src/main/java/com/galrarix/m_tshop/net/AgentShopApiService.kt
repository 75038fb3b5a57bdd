/*
 * Singleton BaseNetApi subclass; INSTANCE is built once, on first access, under a lock.
 */
package com.galrarix.m_tshop.net

import com.evnovo.lib_net.BaseNetApi

class AgentShopApiService:BaseNetApi() {
    companion object{
        val INSTANCE by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){ AgentShopApiService () }
    }

}
