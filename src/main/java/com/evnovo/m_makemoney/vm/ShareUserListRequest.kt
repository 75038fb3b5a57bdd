/*
 * Fetches a page of share users for a given mobile number.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.ShareUserListData
import com.evnovo.m_makemoney.net.apiWorkService

suspend fun getShareUserList(
    userMobile: String,
    skip:Int
): BaseResult<List<ShareUserListData>> {
    // Unlike the other requests here, no cached token is sent, only the caller's mobile and skip.
    return apiWorkService.getShareUserList(userMobile, skip)
}
