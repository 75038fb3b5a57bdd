/*
 * Describes one convert record: its status and ids, gift name and list, the person's name and
 * mobile, and store details.
 */
package com.galrarix.hq.m_interestingpoint.data

data class InterestingPointRecordListData(
    val convertStatus: Int,
    val convertsId: Int,
    val giftList: List<Gifts>,
    val giftName: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val storeId: Int,
    val storeName: String,
    val storekeeperTel: String
)
