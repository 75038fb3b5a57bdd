package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService

/**
 * @desc 获取地区经理列表
 */
suspend fun getAreaManagerListRequest(areaId: Int) =
    apiShopService.getAreaManagerList(areaId)
