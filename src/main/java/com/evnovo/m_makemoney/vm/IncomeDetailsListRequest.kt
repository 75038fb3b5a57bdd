/*
 * Fetches one page of income details between two date strings for the cached user.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.IncomeDetailsListData
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * The dates and skip are forwarded unchanged, with no parsing or validation here.
 */
suspend fun getIncomeDetailsList(
    startDate: String,
    endDate: String,
    skip: Int
): BaseResult<IncomeDetailsListData> {
    return apiWorkService.getIncomeDetailsList(ToolCache.getUser().token, startDate, endDate, skip)
}
