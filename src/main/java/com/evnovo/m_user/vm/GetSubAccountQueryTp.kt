/*
 * Forwards merUserId to the user service's sub-account query without any token and returns its
 * string result.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_net.BaseResult

/** 子账户信息查询 */
suspend fun getSubAccountQueryTp(merUserId: String): BaseResult<String> {
    return apiUserService.getSubAccountQuery(merUserId)
}
