package com.xh.m_inventory.vm

import com.xh.m_inventory.data.SupplierGoodsManagementData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//根据供应商 ID 查询商品管理
suspend fun getSupplierGoodsManagement(
    skip: Int
): BaseResult<List<SupplierGoodsManagementData>> =
    apiInventoryService.getSupplierGoodsManagement(
        ToolCache.supplierId,
        ToolCache.user.token,
        skip)
