/*
 * One bill entry whose source, type and coupon flag are stored as integer codes.
 */
package com.renlenia.hq.m_revenue_all.data

import java.io.Serializable

/**
 * Serializable, so entries can go through Java object serialization.
 */
data class GrRevenueItemData(
    val addTime: String,         //收入交易日期
    val balanceId: Int,          //账单id
    val source: Int,             //消费来源:1-商品,2-服务
    val type: Int,               //账单类形：1-收入，2支出
    val amount: Double,          //收入金额
    val hasCouponOrder: Int      //是否为优惠券订单:1-是，0-否
):Serializable
