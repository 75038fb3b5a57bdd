/*
 * Suspending wrapper that forwards the map unchanged to apiInventoryService.applySupplier, a
 * differently named endpoint.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService

suspend fun postApplySupplier(map: HashMap<String, Any>)=apiInventoryService.applySupplier(map)
