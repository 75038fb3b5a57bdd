/*
 * Loads the current user's UserBean from the user service, using the token cached in
 * ToolCache.user.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.bean.UserBean

/** 获取用户信息
 * @return 返回UserBean
 * */
suspend fun getUserInfo(): BaseResult<UserBean> {
    return apiUserService.getUserInfo(ToolCache.user.token)
}
