package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.CouponOrderQueryData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 * 业务管理--团队商城  团队订单
 * @param beginTime String
 * @param endTime String
 * @param name String
 * @param orderStatus String
 * @param payWay Int?
 * @param skip Int
 */
suspend fun getCouponOrderQuery(
    beginTime: String?,
    endTime: String?,
    name: String?,
    orderStatus: String?,
    payWay: Int?,
    skip: Int
): BaseResult<List<CouponOrderQueryData>> = apiPermissionsService.getCouponOrderQuery(
    token = ToolCache.user.token,
    beginTime = beginTime,
    endTime = endTime,
    name = name,
    orderStatus = orderStatus,
    payWay = payWay,
    skip = skip
)
