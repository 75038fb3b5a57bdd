/*
 * Suspending pass-through that hands the map unchanged to apiInventoryService.postAddGoods, so it
 * must run in a coroutine.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService

suspend fun postAddGoods(map: HashMap<String, Any>) = apiInventoryService.postAddGoods(map)
