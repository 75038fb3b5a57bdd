/*
 * Holds one user's profile as an immutable value: identity and ID-card fields, contact and region
 * names, account amounts, order counts by status, coupon and collection counts, roles and several
 * status flags. Nothing is computed here, so callers read the fields directly.
 */
package com.evnovo.hq.my_buying_kill.data

data class UserBeanTg(val addTime: String,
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
                      val isAdmin:Boolean,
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
                      val newRegister:Int,
                      val newUserStatus:Boolean
)
