/*
 * Read-only value holder for one coupon order, nesting a list of CouponShow items beside order,
 * payment and store fields; coordinates and distance stay strings while amounts are Doubles, and
 * generated equals, hashCode and copy cover every listed property.
 */
package com.evnovo.hq.my_buying_kill.data

data class CouponOrderDetail(
        val addTime: String,
        val couponAmount: Double,
        val couponShowList: List<CouponShow>,
        val discountAmount: Double,
        val distance: String,
        val distanceShow: String,
        val consumeAmount: Double,
        val latitude: String,
        val longitude: String,
        val num: Int,
        val orderId: Int,
        val orderNo: String,
        val orderStatus: Int,
        val payAmount: Double,
        val payTime: String,
        val payWay: Int,
        val score: String,
        val storeAddress: String,
        val storeId: Int,
        val storeListImage: String,
        val storeName: String,
        val storekeeperTel: String
)
