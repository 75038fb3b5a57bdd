/*
 * Forwards incomeVoiceSwitch and voiceType to apiUserService.postReceiveHandselCoupon, appending
 * the current ToolCache.user token, and returns its BaseResult<Boolean> as is.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun postReceiveHandselCoupon(
    incomeVoiceSwitch:Int,voiceType:Int,
) : BaseResult<Boolean> = apiUserService.postReceiveHandselCoupon(
    incomeVoiceSwitch,voiceType,ToolCache.user.token
)
