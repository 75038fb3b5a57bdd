package com.xh.m_inventory.vm

import com.xh.m_inventory.data.listMyLogisticsOrderData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//物流订单
suspend fun getlistMyLogisticsOrder(
    skip: Int,
    type: Int?//为 0 时不传
): BaseResult<listMyLogisticsOrderData> =
    apiInventoryService.getlistMyLogisticsOrder(ToolCache.user.token, skip, if (type == 0) null else type)
