/*
 * Immutable record of one store's ids, name, address and phone strings, tied to an activity id and
 * a Gift list.
 */
package com.galrarix.hq.m_interestingpoint.data

data class ActivityStoreResp(
   val address: String,
   val dbId: Int,
   val dbMobile: String,
   val doorHeadUrl: String,
   val giftId: Int,
   val giftList: List<Gift>,
   val id: Int,
   val storeId: Int,
   val storeName: String,
   val storekeeperTel: String,
   val activityId:Int
)
