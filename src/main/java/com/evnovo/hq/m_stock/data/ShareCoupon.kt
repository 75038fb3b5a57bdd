package com.evnovo.hq.m_stock.data

//分享优惠券
data class ShareCoupon(
        /**优惠券金额*/
    val couponAmount:Number,
        /**优惠券类型*/
    val couponForm:Int,
        /**优惠券对应id*/
    val couponId:Int,
        /**优惠券订单金额*/
    val couponOrderAmount:Number,
        /**优惠券状态*/
    val receiveStatus:Int
)
