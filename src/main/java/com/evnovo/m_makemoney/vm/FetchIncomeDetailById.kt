/*
 * Requests one income detail by balance id, using the cached user token.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.net.getApiWorkService

/**
 * The id is passed before the token, the reverse of the list fetches.
 */
suspend fun fetchIncomeDetailById(
    balanceId: Int
) = getApiWorkService().getIncomeDetailById(balanceId,ToolCache.user.token)
