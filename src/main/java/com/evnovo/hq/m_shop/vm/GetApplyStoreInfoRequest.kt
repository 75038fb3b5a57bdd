package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * @desc 获取申请店铺信息对象
 */
suspend fun getApplyStoreInfoRequest() =
    apiShopService.getApplyStoreInfo(ToolCache.user.token)
