/*
 * Serializable, mutable coupon purchase details; every field has a default, so an empty instance
 * can be filled in field by field.
 */
package com.evnovo.hq.m_action.data

import java.io.Serializable

class PayData : Serializable {
    //couponAmount面额     couponCount份数       couponId优惠券id    couponName名称    feeAmount手续费       couponDate有效期开始时间      couponEndDate有效期结束时间   couponOrderAmount订单金额
    var couponCount = 0
    var couponId = 0
    var feeAmount = 0.0
    var couponName = ""
    var couponDate = ""
    var couponEndDate = ""
    var couponOrderAmount=""
    var couponAmount=""
    /**
     * Starts at 1, while couponCount starts at 0.
     */
    var couponSum=1
}
