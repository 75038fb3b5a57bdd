package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService
import com.evnovo.lib_basic.utils.ToolCache

//合并买单提交
suspend fun CouponViewModel.postCombinePayToAgent(orderIds: String) =
    getApiActionService().postCombinePayToAgent(orderIds, ToolCache.user.token)
