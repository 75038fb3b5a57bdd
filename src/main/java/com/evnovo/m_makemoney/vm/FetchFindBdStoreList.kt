package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.net.getApiWorkService

// Zero filter values and empty strings are passed on as null.
suspend fun fetchFindBdStoreList(
    bdMobile: String?,
    areaId: Int?,
    couponLowCount: Int?,
    couponTallCount: Int?,
    enterEndDate: String?,
    enterStartDate: String?,
    level: Int?,
    oneClassId: Int?,
    twoClassId: Int?,
    searchStore: String?,
    skip: Int
) = getApiWorkService().getFindBdStoreList(
    ToolCache.user.token,
    bdMobile.takeUnless { it.isNullOrEmpty() },
    areaId.takeIf { it != 0 },
    couponLowCount.takeIf { it != 0 },
    couponTallCount.takeIf { it != 0 },
    enterEndDate.takeUnless { it.isNullOrEmpty() },
    enterStartDate.takeUnless { it.isNullOrEmpty() },
    level.takeIf { it != 0 },
    oneClassId.takeIf { it != 0 },
    twoClassId.takeIf { it != 0 },
    searchStore.takeUnless { it.isNullOrEmpty() },
    skip
)
