/*
 * Immutable value for one record: store, contact details, an int conversion status and its list of
 * Gift entries.
 */
package com.galrarix.hq.m_interestingpoint.data

data class ForRecordData(
    val convertStatus: Int,
    val giftList: List<Gift>,
    val id: Int,
    val mobile: String,
    val name: String,
    val storeId: Int,
    val storeName: String,
    val storekeeperTel: String
)
