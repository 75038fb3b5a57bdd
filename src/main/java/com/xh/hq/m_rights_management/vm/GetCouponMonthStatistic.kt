package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.CouponMonthStatisticData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 * 业务数据统计
 * @param addTime String
 */
suspend fun getCouponMonthStatistic(addTime: String?): BaseResult<CouponMonthStatisticData> = apiPermissionsService.getCouponMonthStatistic(
    token = ToolCache.user.token,
    addTime = addTime
)
