/*
 * Deletes the corporate account with the given id on the server, using the cached token, and
 * returns the boolean result.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun UserViewModel.delCorporateAccount1(id: Int): BaseResult<Boolean> {
    return apiUserService.delCorporateAccount(ToolCache.user.token,id)

}
