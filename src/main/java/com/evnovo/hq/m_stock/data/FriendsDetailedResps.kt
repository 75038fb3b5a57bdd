/*
 * Immutable value holding an id, image URL, name and number.
 */
package com.evnovo.hq.m_stock.data

data class FriendsDetailedResps(
    val id: Int,
    val imgUrl: String,
    val name: String,
    val number: Int
)
