/*
 * Passes coordinates, skip and optional keywords straight to the service without a user token;
 * unlike getNewCouponOrderDetail, empty coordinate strings are not turned into null.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_net.BaseResult

suspend fun getNearbyCouponList(latitude: String, longitude: String,skip: Int,keywords: String?):
        BaseResult<List<ItemCouponData>> = apiActionService.getNearbyCouponList(latitude,longitude,skip,keywords)
