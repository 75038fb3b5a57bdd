/*
 * Returns a fresh MutableLiveData for Int result states per invocation; it holds no value until
 * something is posted.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToApplyInvoiceLiveDataFactory : () -> MutableLiveData<ResultState<Int>> {
    override fun invoke(): MutableLiveData<ResultState<Int>> =
        MutableLiveData()
}
