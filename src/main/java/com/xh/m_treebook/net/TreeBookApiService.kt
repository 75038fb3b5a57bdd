/*
 * Holds one lazily built, synchronized singleton that supplies Retrofit API implementations
 * through its inherited getApi.
 */
package com.xh.m_treebook.net

import com.evnovo.lib_net.BaseNetApi

class TreeBookApiService : BaseNetApi() {
    companion object {
        val INSTANCE: TreeBookApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TreeBookApiService()
        }
    }
}
