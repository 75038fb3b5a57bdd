package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * @desc 店铺签收货物
 */
suspend fun confirmSignGoodsRequest(id: Int, signInventory: Int) =
    apiShopService.confirmSignGoods(ToolCache.user.token, id, signInventory)
