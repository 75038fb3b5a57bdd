/*
 * Sends a new corporate account to the server, authenticated with the cached user token, and
 * returns the server's boolean result.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.PublicAccountBean

suspend fun UserViewModel.addCorporateAccount1(publicAccountBean: PublicAccountBean): BaseResult<Boolean> {
    // Bean fields are passed by position, so their order must match the service method's parameter
    // order.
    return apiUserService.addCorporateAccount(
        ToolCache.user.token,
        publicAccountBean.bankAccount,
        publicAccountBean.bankName,
        publicAccountBean.companyAddress,
        publicAccountBean.companyName,
        publicAccountBean.taxNumber,
        publicAccountBean.telephone,
    )


}
