/*
 * Fetches the full user list with the cached user's token, passing filters to apiWorkService after
 * turning empty dates or mobile and zero amounts into null.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.AssociatedUserListData
import com.evnovo.m_makemoney.net.apiWorkService

//获取所有用户的数据列表
suspend fun getAllUserList(
    beginDate: String?,
    bigNumber: Int?,
    endDate: String?,
    mobile: String?,
    skip:Int,
    smallNumber: Int?
):BaseResult<AssociatedUserListData> {
    // A zero bound counts as unset, so 0 can never be sent as a limit; skip is passed as given.
    return apiWorkService.getAllUserList(
        token = ToolCache.getUser().token,
        beginDate =if(beginDate.isNullOrEmpty()) null else beginDate,
        bigNumber =if (bigNumber==0) null else bigNumber,
        endDate = if(endDate.isNullOrEmpty()) null else endDate,
        mobile = if(mobile.isNullOrEmpty()) null else mobile,
        skip = skip,
        smallNumber = if (smallNumber==0) null else smallNumber
    )
}
