/*
 * Suspending wrapper that forwards the map unchanged to apiInventoryService.applyDriver, a
 * differently named endpoint.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService

suspend fun postApplyDriver(map: HashMap<String, Any>)=apiInventoryService.applyDriver(map)
