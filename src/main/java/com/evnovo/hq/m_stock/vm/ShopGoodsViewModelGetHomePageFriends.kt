/*
 * Suspending wrapper that sends the cached user token with mobiles and skip to getHomePageFriends;
 * unlike getHomeData, it passes an empty token as is rather than as null.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.PageFriendsData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getHomePageFriends(mobiles: String, skip: Int) : BaseResult<List<PageFriendsData>> {
    val token = ToolCache.user.token
    return apiStockService.getHomePageFriends(token, mobiles, skip)
}
