package com.renlenia.hq.m_revenue_all.data

import java.io.Serializable

/**
 * 营业额明细项
 */
data class StoreRevenueItemData(
    val addTime: String,
    val imgUrl: String,
    val amount: Double,
    val mobile: String,
    val nickName: String,
    val orderId: Int,
    val orderType: Int
) : Serializable
