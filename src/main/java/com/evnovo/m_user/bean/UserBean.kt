/*
 * Holds one user's profile as a single immutable record: identity and ID-card fields, contact
 * details, account and profit amounts, order and coupon counts, and the nested Role, BindCardResp,
 * BindIdCardResp and SubInfoResp values.
 */
package com.evnovo.m_user.bean

/**
 * Being a data class, equality, hashCode, toString and copy cover every constructor property. The
 * vals cannot be reassigned, but roleList and consumerHotline are MutableList, so their contents
 * can still change. economizeAmount is typed Number, unlike the Double amounts.
 */
data class UserBean(
    val addTime:String,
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
    val unhandledOrderNums: Int,
    val paidOrderNums: Int,
    val collectCount: Int,
    val payPwdStatus: Boolean,
    val isAdmin: Boolean,
    val provinceName: String,
    val roleList: MutableList<Role>,
    val sex: Int,
    val todayProfit: Double,
    val token: String,
    val totalAccount: Double,
    val trueName: String,
    val unpaidOrderNums: Int,
    val wxNumber: String,
    val pushUserId: String,
    val qpointCount: Int,
    val consumerHotline: MutableList<String>,
    val loginPwdStatus: Boolean,
    val economizeAmount: Number,
    val orderCount:Int,
    val bindCardResp:BindCardResp,
    val bindIdCardResp:BindIdCardResp,
    val subInfoResp:SubInfoResp
)
