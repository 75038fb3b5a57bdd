package com.evnovo.hq.m_action.data

/**
 * couponRule is the only var, so it can be reassigned after construction; every other field is
 * fixed. receiveStatus and couponStatus share codes 0–6, while feeRecieveStatus only goes up to 3.
 * Coordinates are strings and must be parsed before numeric use. A feeAmount of 0.0 means the
 * coupon is not a freight subsidy.
 */
data class CouponDetailsData(
        val bannerUrl: String,// 优惠券图片
        val couponAccUrl: String,  // 查看凭证链接
        val couponAmount: Double,
        val couponBeginDate: String, // 优惠券活动开始时间
        var couponRule: String,// 使用规则
        val couponDesc: String,
        val couponEndDate: String, // 优惠券活动结束时间
        val couponForm: Int, // 0 初始化  1 领券发券 2 互动发券 3 cms发券 4 定制发券
        val couponId: Int, // 优惠券id
        val couponOrderAmount: Double, // 优惠券使用门槛 单位元（代表：消费满count元可用
        val distance: Double, // 距离单位米
        val receiveStatus: Int, // 优惠券领取状态 0-未领取 1-已领取 2-已使用 3-已过期 4-已下架 5-自己删除 6-已转赠
        val redeemCode: String,  // 卡券编码
        val distanceShow: String, // 距离显示
        val storeId: Int, // 门店id
        val storeName: String, // 门店名称
        val storekeeperTel: String, // 店长电话
        val storeListImage: String, // 门店缩略图
        val address: String,  // 门店地址
        val couponCount: Int, // 优惠券总张数
        val couponReceive: Int, // 优惠券已领取张数
        val couponUsed: Int,// 优惠券已使用张数
        val couponStatus: Int,// 初始化(0未领取  1 已领取 2 已使用  3 已过期 4 已下架 5 自己删除  6 已转赠)
        val longitude: String,// 门店经度
        val latitude: String,// 门店纬度
        val mobile: String,
        val couponName: String, // 优惠券金额加优惠券名称信息
        val feeAmount: Double, // 运费补贴 0代表不是运费补贴
        val feeRecieveStatus: Int, // 运费补贴领取状态 0  未领取  1领取  2已使用  3已过期
        val newUserBuy: Boolean, // 是否是新人专享
        val userLimit: Boolean, // 是否是用户限制
        val singleUse: Int // 是否可以叠加使用 0 可以叠加 1 不可以叠加

)
