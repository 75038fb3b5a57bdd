/*
 * Forwards the cached user token and goodsId to postGoodExhibition, sending a goodsId of 0 as
 * null.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun postGoodExhibition(goodsId: Int?) = apiInventoryService.postGoodExhibition(ToolCache.user.token,goodsId.takeUnless { goodsId == 0 })
