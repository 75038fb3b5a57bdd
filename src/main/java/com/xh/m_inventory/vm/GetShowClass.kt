package com.xh.m_inventory.vm

import com.xh.m_inventory.data.ShowClassData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_net.BaseResult

//查询商品分类
suspend fun getShowClass(): BaseResult<List<ShowClassData>> =
    apiInventoryService.getShowClass()
