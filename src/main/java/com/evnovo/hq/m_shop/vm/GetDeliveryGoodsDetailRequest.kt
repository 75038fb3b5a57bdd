package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * @desc 获取配送货物详情
 */
suspend fun getDeliveryGoodsDetailRequest(id: Int) =
    apiShopService.getDeliveryGoodsDetail(ToolCache.user.token, id)
