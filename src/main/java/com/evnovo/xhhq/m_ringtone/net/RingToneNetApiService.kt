/*
 * Builds the shared network service for the ring-tone module on top of BaseNetApi. It keeps one
 * instance for the whole process.
 */
package com.evnovo.xhhq.m_ringtone.net

import com.evnovo.lib_net.BaseNetApi
import kotlin.LazyThreadSafetyMode

class RingToneNetApiService : BaseNetApi() {

    /**
     * 单例
     */
    companion object {
        /**
         * SYNCHRONIZED lazy creates the instance on first access, and only once, even when threads
         * race.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RingToneNetApiService() }
    }
}
