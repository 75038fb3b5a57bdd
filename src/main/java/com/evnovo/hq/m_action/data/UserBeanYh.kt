/*
 * Holds one user's profile, account balances, order counts and roles as a single immutable value,
 * with generated equals, hashCode, copy and componentN functions built from its constructor
 * properties.
 */
package com.evnovo.hq.m_action.data

/**
 * No property is nullable or has a default, so every constructor call must supply all of them;
 * economizeAmount is typed Number, so it may carry an Int, Long or Double, unlike the Double-only
 * balance fields.
 */
data class UserBeanYh(
    val addTime: String,
    val address: String,
    val alipayNumber: String,
    val areaName: String,
    val cancelOrderNums: Int,
    val cityName: String,
    val couponCount: Int,
    val drawAccount: Double,
    val finishOrderNums: Int,
    val idcard: String,
    val idcardBack: String,
    val idcardEndDate: String,
    val idcardFront: String,
    val idcardStartDate: String,
    val imgUrl: String,
    val mobile: String,
    val monthProfit: Double,
    val myCouponCount: Int,
    val nickName: String,
    val notEvaluatedOrderNums: Int,
    val paidOrderNums: Int,
    val collectCount: Int,
    val payPwdStatus: Boolean,
    val isAdmin: Boolean,
    val provinceName: String,
    val roleList: List<Role>,
    val sex: Int,
    val todayProfit: Double,
    val token: String,
    val totalAccount: Double,
    val trueName: String,
    val unpaidOrderNums: Int,
    val wxNumber: String,
    val pushUserId: String,
    val qpointCount: Int,
    val consumerHotline: List<String>,
    val loginPwdStatus: Boolean,
    val economizeAmount: Number,
    val orderCount: Int,
    val newRegister: Int,
    val newUserStatus: Boolean
)
