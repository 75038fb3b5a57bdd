/*
 * Changes one store goods item's status on the server, passing both ids through unchanged.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// 修改商品状态
suspend fun StoreViewModel.requestModifyGoodsStatus(storeGoodsId:Int,goodsStatus:Int) : BaseResult<Boolean>{
    // The token is read from ToolCache on each call, so the currently cached user applies.
    val token = ToolCache.getUser().token
    return apiShopService.modifyGoodsStatus(token,storeGoodsId,goodsStatus)
}
