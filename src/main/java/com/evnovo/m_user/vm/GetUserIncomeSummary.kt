/*
 * Fetches the current user's income summary from the user service, using the token cached in
 * ToolCache.user.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.UserIncomeSummaryData

/** 用户收益明细 */
suspend fun getUserIncomeSummary(): BaseResult<UserIncomeSummaryData> {
    return apiUserService.getUserIncomeSummary(ToolCache.user.token)
}
