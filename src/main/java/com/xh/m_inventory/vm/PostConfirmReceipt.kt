/*
 * Suspending pass-through that hands the map unchanged to apiInventoryService.postConfirmReceipt.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService

suspend fun postConfirmReceipt(map: HashMap<String, Any>)=apiInventoryService.postConfirmReceipt(map)
