/*
 * Suspending pass-through that hands the map unchanged to apiInventoryService.postApplyInvoice.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService

suspend fun postApplyInvoice(map: HashMap<String, Any>)=apiInventoryService.postApplyInvoice(map)
