package com.evnovo.hq.m_action.data

/**
 * Equality compares couponDetailInfoList by its elements, together with every other field, not
 * just storeId.
 */
data class MergeExchangeCouponsData(
    val address: String, //地址
    val couponDetailInfoList: List<CouponDetailInfo>, //优惠券信息
    val couponUserIds: String,//券号id集合
    val distance: Double, //距离
    val doorHeadUrl: String, //门店照片
    val mobile: String,
    val storeId: Int, //门店id
    val storeListImage: String, //门店照片
    val storeName: String, //门店名称
    val storekeeperTel: String, //店长电话
    val trueName: String
)
