package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService
import com.evnovo.lib_basic.utils.ToolCache

//结算详情
suspend fun CouponViewModel.postSettlementDetails(storeId: Int, consumeAmount: Number, nonPreferentialAmount: Number) =
    getApiActionService().postSettlementDetails(
        ToolCache.user.token,
        storeId,
        consumeAmount,
        nonPreferentialAmount,
    )
