/*
 * Each invoke creates a new MutableLiveData for Int result states with no starting value, so
 * separate callers stay independent.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object ToConfirmReceiptLiveDataFactory : () -> MutableLiveData<ResultState<Int>> {
    override fun invoke(): MutableLiveData<ResultState<Int>> =
        MutableLiveData()
}
