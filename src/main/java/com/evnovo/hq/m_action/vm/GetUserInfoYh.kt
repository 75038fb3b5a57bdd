/*
 * Fetches user info, reading ToolCache.user.token afresh on each call.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun getUserInfoYh() = apiActionService.getUserInfoYh(ToolCache.user.token)
