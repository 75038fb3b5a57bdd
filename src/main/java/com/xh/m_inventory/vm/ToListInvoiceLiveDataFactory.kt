/*
 * Produces a fresh, empty MutableLiveData of ListInvoiceData result states per call, so separate
 * holders never share emitted states.
 */
package com.xh.m_inventory.vm

import androidx.lifecycle.MutableLiveData
import com.xh.m_inventory.data.ListInvoiceData
import com.evnovo.lib_basic.net.ResultState

object ToListInvoiceLiveDataFactory : () -> MutableLiveData<ResultState<ListInvoiceData>> {
    override fun invoke(): MutableLiveData<ResultState<ListInvoiceData>> =
        MutableLiveData()
}
