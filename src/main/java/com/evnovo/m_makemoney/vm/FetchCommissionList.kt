package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.net.getApiWorkService

// Zero filter values and empty strings are passed on as null.
suspend fun fetchCommissionList(
    buyHighCount: Int?,
    buyLowCount: Int?,
    consumeWay: Int,
    endDate: String?,
    mobile: String?,
    rechargeHighCount: Int?,
    rechargeLowCount: Int?,
    startDate: String?,
    userLevel: Int,
    roleType: Int,
    skip: Int
) = getApiWorkService().getCommissionList(
    ToolCache.user.token,
    buyHighCount.takeIf { it != 0 },
    buyLowCount.takeIf { it != 0 },
    consumeWay,
    endDate.takeUnless { it.isNullOrEmpty() },
    mobile.takeUnless { it.isNullOrEmpty() },
    rechargeHighCount.takeIf { it != 0 },
    rechargeLowCount.takeIf { it != 0 },
    startDate.takeUnless { it.isNullOrEmpty() },
    userLevel,
    roleType,
    skip
)
