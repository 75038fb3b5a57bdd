/*
 * Immutable value linking a gift id and name to a convertsId.
 */
package com.galrarix.hq.m_interestingpoint.data

data class GiftForRecord(
    val convertsId: Int,
    val giftName: String,
    val id: Int
)
