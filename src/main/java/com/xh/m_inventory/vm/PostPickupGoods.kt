/*
 * Suspending pass-through that hands the map unchanged to apiInventoryService.postPickupGoods.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService

suspend fun postPickupGoods(map: HashMap<String, Any>)=apiInventoryService.postPickupGoods(map)
