/*
 * Receives the friends page result and discards it, so the home screen is left unchanged.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.hq.m_stock.data.PageFriendsData

/**
 * 好友列表结果，首页不做处理
 */
object HomeNewFragmentObserverPageFriends : (List<PageFriendsData>) -> Unit {
    override fun invoke(list: List<PageFriendsData>) {
    }

}
