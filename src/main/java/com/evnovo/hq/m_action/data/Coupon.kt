/*
 * Holds one coupon's listing fields as read-only values, with generated equality, hashing and
 * copy.
 */
package com.evnovo.hq.m_action.data

data class Coupon(
    val bannerUrl: String,
    val couponAccUrl: String,
    val couponAmount: Number,
    val couponBeginDate: String,
    val couponEndDate: String,
    val couponForm: Int,
    val couponId: Int,
    val couponName: String,
    val couponOrderAmount: Number,
    val receiveStatus: Int,
    val feeRecieveStatus: Int,
    val feeAmount:Double,
    val buyStatus: Int,
    val canBuyStatus: Int,
    val newUserBuy: Boolean, //新用户才可购买
    val userLimit: Boolean,
    val singleUse: Int,
)
