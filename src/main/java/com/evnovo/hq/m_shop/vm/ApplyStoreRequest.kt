package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService

/**
 * @desc 申请店铺信息
 */
suspend fun applyStoreRequest(map: HashMap<String, Any>) =
    apiShopService.applyStore(map)
