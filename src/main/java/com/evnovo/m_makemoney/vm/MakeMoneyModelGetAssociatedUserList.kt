/*
 * Fetches the associated-user list for an iden with the cached user's token, clearing filters the
 * way getAllUserList does: empty strings and zero numbers become null.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.AssociatedUserListData
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 获取关联用户的数据列表方法
 */
suspend fun getAssociatedUserList(
    iden:Int,
    beginDate: String?,
    bigNumber: Int?,
    endDate: String?,
    mobile: String?,
    skip:Int,
    smallNumber: Int?,
    twoUserId: Int?
):BaseResult<AssociatedUserListData> {
  // twoUserId 0 also becomes null, while iden and skip are passed unchanged, so an iden of 0 is
  // still sent.
  return  apiWorkService.getAssociatedUserList(
        iden = iden,
        token = ToolCache.getUser().token,
        beginDate = if(beginDate.isNullOrEmpty()) null else beginDate,
        bigNumber = if (bigNumber==0) null else bigNumber,
        endDate = if(endDate.isNullOrEmpty()) null else endDate,
        mobile = if(mobile.isNullOrEmpty()) null else mobile,
        skip = skip,
        smallNumber = if (smallNumber==0) null else smallNumber,
        twoUserId = if(twoUserId==0) null else twoUserId
    )
}
