/*
 * Fetches the store coupon list with the cached token and skip; the declared result is
 * non-nullable, unlike most of the wrappers beside it.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.ItemShopCouponData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getStoreCouponList(skip: Int) : BaseResult<List<ItemShopCouponData>> =
    apiActionService.getStoreCouponList(ToolCache.user.token,skip)
