/*
 * Flat record joining store, contact and conversion fields with a single giftName. giftList
 * elements have no declared type, so readers must cast them.
 */
package com.galrarix.hq.m_interestingpoint.data

data class Gifts(
    val convertStatus: Int,
    val convertsId: Int,
    val giftList: List<Any>,
    val giftName: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val storeId: Int,
    val storeName: String,
    val storekeeperTel: String
)
