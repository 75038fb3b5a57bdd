/*
 * Provides one lazily built MsgNetApiService instance that all callers share.
 */
package com.evnovo.xhhq.m_message.net

import com.evnovo.lib_net.BaseNetApi
import kotlin.LazyThreadSafetyMode

class MsgNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MsgNetApiService() }
    }
}
