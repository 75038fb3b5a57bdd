package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.GroupOrderPageData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 * 团队商城--团队订单（相关）
 * @param beginDate String
 * @param endDate String
 * @param keywords String
 * @param orderStatus Int?
 * @param orderStatusJson String
 * @param payWay Int?
 * @param orderType Int
 * @param skip Int
 */
suspend fun getGroupOrderPage(
    beginDate: String?,
    endDate: String?,
    keywords: String?,
    payWay: Int?,
    orderStatus: Int?,
    orderStatusJson: String?,
    orderType: Int,
    skip: Int
): BaseResult<List<GroupOrderPageData>> = apiPermissionsService.getGroupOrderPage(
    token = ToolCache.user.token,
    beginDate = beginDate.run { if (isNullOrEmpty()) null else this },
    endDate = endDate.run { if (isNullOrEmpty()) null else this },
    keywords = keywords.run { if (isNullOrEmpty()) null else this },
    payWay = payWay.run { if (this == -1) null else this },
    orderStatus = orderStatus.run { if (this == -1) null else this },
    orderStatusJson = orderStatusJson.run { if (isNullOrEmpty()) null else this },
    orderType = orderType,
    skip = skip
)
