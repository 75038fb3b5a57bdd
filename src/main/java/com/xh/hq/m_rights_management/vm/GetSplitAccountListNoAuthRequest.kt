/*
 * Fetches split-account records for the current user, with its token read from the cache.
 */
package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.SeparateRecordData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// region 查询分账记录列表
internal suspend fun requestSplitAccountListNoAuth(
    consumeWay: Int,
    endDate: String?,
    mobile: String?,
    roleType: Int?,
    startDate: String?,
    skip: Int
): BaseResult<SeparateRecordData> {
    val mToken = ToolCache.getUser().token
    // Empty endDate, mobile and startDate are turned into null before the call, so an empty string
    // and null reach the service the same way; roleType and skip pass through.
    return apiPermissionsService.getSplitAccountListNoAuth(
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
