/*
 * Requests a page of invoices from the skip offset, optionally filtered by type, with the cached
 * user's token.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.ListInvoiceData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getListInvoice(
    type: Int?,
    skip: Int
): BaseResult<ListInvoiceData> {

    val token = ToolCache.user.token

    // The service takes skip before type, the reverse of this function's order; type 0 is sent as
    // null.
    return apiInventoryService.getListInvoice(token, skip, type.takeIf { it !=0 })

}
