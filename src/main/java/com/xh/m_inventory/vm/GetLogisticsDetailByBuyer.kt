package com.xh.m_inventory.vm

import com.xh.m_inventory.data.LogisticsDetailByBuyerData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//获取物流详情
suspend fun getLogisticsDetailByBuyer(orderId: Int): BaseResult<LogisticsDetailByBuyerData> =
    apiInventoryService.getLogisticsDetailByBuyer(orderId, ToolCache.user.token)
