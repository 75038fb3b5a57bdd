/*
 * Asks the user service for Mallbook sub-account info, sending only the token cached in
 * ToolCache.user.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.MallbookUserInfoData

/** 子账户信息查询 */
suspend fun getSubAccountQuery(): BaseResult<MallbookUserInfoData> {
    return apiUserService.getMallbookUserInfo(ToolCache.user.token)
}
