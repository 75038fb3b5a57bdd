/*
 * Exposes a single lazily created, synchronized instance of this BaseNetApi subclass.
 */
package com.evnovo.hq.m_workbench.net

import com.evnovo.lib_net.BaseNetApi

class WorkNetApiService : BaseNetApi(){

    companion object {
        val INSTANCE :WorkNetApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WorkNetApiService()
        }
    }
}
