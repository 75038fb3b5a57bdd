package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.CouponQueryData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 *团队商城  我的商品
 * @param beginTime String
 * @param couponStatus Int
 * @param endTime String
 * @param groundingStatus Int
 * @param name String
 * @param skip Int
 */
suspend fun getCouponQuery(
    beginTime: String?,
    couponStatus: Int?,
    endTime: String?,
    groundingStatus: Int?,
    name: String?,
    skip: Int
): BaseResult<List<CouponQueryData>> = apiPermissionsService.getCouponQuery(
    token = ToolCache.user.token,
    beginTime = beginTime,
    couponStatus = couponStatus,
    endTime = endTime,
    groundingStatus = groundingStatus,
    name = name,
    skip = skip
)
