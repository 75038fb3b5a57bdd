/*
 * Fetches the current user's corporate accounts from the server, authenticated with the cached
 * token, as a list wrapped in a result.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.PublicAccountBean

suspend fun UserViewModel.getCorporateAccountList1(): BaseResult<List<PublicAccountBean>> {
    return apiUserService.getCorporateAccountList(ToolCache.user.token)
}
