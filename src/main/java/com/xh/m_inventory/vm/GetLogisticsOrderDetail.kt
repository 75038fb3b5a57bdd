package com.xh.m_inventory.vm

import com.xh.m_inventory.data.getLogisticsOrderDetailData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//查询物流订单详情
suspend fun getLogisticsOrderDetail(orderId: Int): BaseResult<getLogisticsOrderDetailData> =
    apiInventoryService.getLogisticsOrderDetail(orderId, ToolCache.user.token)
