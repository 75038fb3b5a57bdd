package com.xh.m_inventory.vm

import com.xh.m_inventory.data.SupplierDetailData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//供应商详情
suspend fun getSupplierDetail(): BaseResult<SupplierDetailData> =
    apiInventoryService.getSupplierDetail(ToolCache.supplierId)
