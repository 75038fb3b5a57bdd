package com.xh.m_inventory.vm

import com.xh.m_inventory.data.OrderDetailData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_net.BaseResult

//根据qkcOrder查询某单详情
suspend fun getQkcOrderDetail(orderId: Int): BaseResult<OrderDetailData> =
    apiInventoryService.getQkcOrderDetail(orderId)
