/*
 * Forwards skip to the shared lib_net service, not the stock service.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.lib_net.apiService

suspend fun getSecKillListInfo(
    skip: Int
) = apiService.getSecKillListInfo(
    skip
)
