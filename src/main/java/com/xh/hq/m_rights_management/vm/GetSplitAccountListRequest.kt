/*
 * Fetches a page of split-account records filtered by consumeWay, dates, mobile and roleType,
 * using the cached user's token and the getSplitAccountList service call.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.SeparateRecordData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// region 获取分账记录列表
internal suspend fun requestSplitAccountList(
    consumeWay: Int,
    endDate: String?,
    mobile: String?,
    roleType: Int?,
    startDate: String?,
    skip: Int
): BaseResult<SeparateRecordData> {
    val mToken = ToolCache.getUser().token
    // endDate, mobile and startDate go out as null when empty, so mobile "" is sent as null.
    return apiPermissionsService.getSplitAccountList(
        token = mToken,
        consumeWay = consumeWay,
        endDate = if (endDate.isNullOrEmpty()) null else endDate,
        mobile = if (mobile.isNullOrEmpty()) null else mobile,
        roleType = roleType,
        startDate = if (startDate.isNullOrEmpty()) null else startDate,
        skip = skip
    )
}
// endregion
