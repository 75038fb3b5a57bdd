package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache

//------------------------------提供报价----------------------
suspend fun postProvideQuotation(deliveryDays:Int,orderId:Int,transportPrice:Double)=apiInventoryService.postProvideQuotation(deliveryDays, orderId, ToolCache.user.token, transportPrice)
