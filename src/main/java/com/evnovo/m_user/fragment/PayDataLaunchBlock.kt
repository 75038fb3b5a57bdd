/*
 * Implements the suspend lambda type with a CoroutineScope receiver, so an instance can be passed
 * straight to launch; invoke ignores the scope and only hands data to the fragment's
 * payWithAlipay.
 */
package com.evnovo.m_user.fragment

import com.evnovo.lib_net.data.PayData
import kotlinx.coroutines.CoroutineScope

/**
 * PayDataObserver's coroutine body for a payment without WeChat data: pays through Alipay off the
 * main thread (payWithAlipay blocks until Alipay returns). Written for this app: PayDataObserver
 * launches it but the sources lack it.
 */
internal class PayDataLaunchBlock(private val fragment: UpdateMyFragment, private val data: PayData) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.payWithAlipay(data)
    }
}
