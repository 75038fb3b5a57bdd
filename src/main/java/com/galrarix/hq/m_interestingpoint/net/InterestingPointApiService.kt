/*
 * Provides one shared, lazily created network service for the 趣点 business interfaces.
 */
package com.galrarix.hq.m_interestingpoint.net

import com.evnovo.lib_net.BaseNetApi

/**
 * 趣点业务
 */
class InterestingPointApiService : BaseNetApi() {

    companion object {

        val INSTANCE: InterestingPointApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            InterestingPointApiService()
        }
    }
}
