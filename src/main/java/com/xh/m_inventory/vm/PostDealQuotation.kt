package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache

//-------------------处理报价---------------------
suspend fun postDealQuotation(quotationId:Int,type:Int)=apiInventoryService.postDealQuotation(quotationId,ToolCache.user.token,type)
