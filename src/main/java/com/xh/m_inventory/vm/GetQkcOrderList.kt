package com.xh.m_inventory.vm

import com.xh.m_inventory.data.QkcOrderListData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//根据qkcOrder查询某单列表
suspend fun getQkcOrderList(
    type: Int,
    orderStatus: Int?,//为 0 时不传
    skip: Int
): BaseResult<QkcOrderListData> =
    apiInventoryService.getQkcOrderList(
        ToolCache.user.token,
        type,
        if (orderStatus == 0) null else orderStatus,
        skip
    )
