package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * @desc 获取店铺商品列表
 */
suspend fun getGoodsListByStoreRequest(skip: Int) =
    apiShopService.getGoodsListByStore(ToolCache.user.token, skip)
