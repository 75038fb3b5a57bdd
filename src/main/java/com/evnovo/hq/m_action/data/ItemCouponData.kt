/*
 * Holds one coupon's amounts, validity dates, status codes and order links as a Serializable data
 * class, so instances can be written with Java serialization.
 */
package com.evnovo.hq.m_action.data

import java.io.Serializable

/**
 * Four flags are var, so they can change on an existing instance, and because data class equality
 * uses every constructor property, changing them also changes equals and hashCode.
 */
data class ItemCouponData(
    val bannerUrl: String,
    val couponAccUrl: String,
    val couponAmount: Double,
    val couponBeginDate: String,
    val couponEndDate: String,
    val couponForm: Int,
    val couponId: Int,
    val couponType: Int,
    val couponOrderAmount: Number,
    val useStatus: Int,
    val receiveStatus:Int,
    val couponUseId: Int,
    var deleteStatus: Boolean,
    var groundingStatus: Boolean,
    val actualAmount: Int,
    val couponCount: Int,
    val storeName: String,
    val couponName: String,
    val orderNo: String,
    val orderPayId: Int,
    val couponStatus: Int,
    var isCheckBox: Boolean,
    var isView: Boolean,
    val newUserBuy: Boolean,
    val userLimit: Boolean,
    val singleUse: Int
):Serializable
