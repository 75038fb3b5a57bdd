/*
 * Forwards a request map to the shop API as a suspending call and hands back its BaseResult.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_net.BaseResult

/**
 * 提交门店申请
 */
suspend fun newApplyStoreCall(map : HashMap<String,Any>): BaseResult<Boolean> {
    // The map goes through unchanged and the BaseResult<Boolean> is returned without being
    // checked.
    return apiShopService.newApplyStore(map)
}
