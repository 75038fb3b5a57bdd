/*
 * Suspending pass-through that hands the map unchanged to
 * apiInventoryService.postAddGoodsArehouse.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService

suspend fun postAddGoodsArehouse(map: HashMap<String, Any>)=apiInventoryService.postAddGoodsArehouse(map)
