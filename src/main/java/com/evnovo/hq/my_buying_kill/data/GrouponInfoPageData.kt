/*
 * Bundles one group-purchase record's store, price, date, time-slot, picture, project and group
 * fields into a single immutable value with no behavior of its own.
 */
package com.evnovo.hq.my_buying_kill.data

/**
 * As a data class, its equals, hashCode, toString and copy are derived from every listed property.
 * Each property is a read-only val of a non-null type, so changing a field means building a new
 * instance, for example copy(grouponCount = 2).
 */
data class GrouponInfoPageData(
    val address: String,
    val discount: Double,
    val distance: Double,
    val storeId: Int,
    val groupPurchasePrice: Double,
    val grouponBeginDate: String,
    val grouponCount: Int,
    val grouponEndDate: String,
    val grouponName: String,
    val grouponPicResps: List<GrouponPicResp>,
    val grouponProjectResps: List<GrouponProjectResp>,
    val bulkbuyGroupRespList: List<BulkbuyGroupRespList>,
    val grouponRule: String,
    val grouponUpStatus: String,
    val id: Int,
    val lifeOneTime: String,
    val lifeThreeTime: String,
    val lifeTime: String,
    val initiatorCount: Int,
    val lifeTwoTime: String,
    val originalPrice: Double,
    val score: Float,
    val serviceOneTime: String,
    val serviceThreeTime: String,
    val serviceTwoTime: String,
    val storeName: String,
    val storekeeperTel: String,
    val useOneTime: String,
    val useThreeTime: String,
    val useTwoTime: String,
    val laveSecond: Long,
    val activeState: Int,
    val seckillId: Int,
    val bulkBuyId: Int,
    val distanceShow: String,
    val newUserBuy: Boolean
)
