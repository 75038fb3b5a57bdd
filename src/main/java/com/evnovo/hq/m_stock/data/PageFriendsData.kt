/*
 * Immutable friends page: a count plus detail entries; nothing ties friendsCount to the list size.
 */
package com.evnovo.hq.m_stock.data

data class PageFriendsData(
    val friendsCount: Int,
    val friendsDetailedListResps: List<FriendsDetailedResps>
)
