/*
 * Asks the server to change the password, sending the cached token with the old and new passwords,
 * and returns the server's boolean result.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.bean.ChangePassBean

suspend fun UserViewModel.changepass1(changePassBean: ChangePassBean): BaseResult<Boolean> {
    return apiUserService.modifyPassword(
        ToolCache.user.token,
        changePassBean.passwordOld,
        changePassBean.passwordNew
    )
}
