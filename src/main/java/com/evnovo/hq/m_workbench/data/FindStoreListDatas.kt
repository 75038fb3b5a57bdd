/*
 * Describes one coupon with its amount, validity dates kept as strings, usage counts, and a
 * couponOrderAmount that accepts any Number.
 */
package com.evnovo.hq.m_workbench.data

data class FindStoreListDatas(
    val couponAmount: String,
    val couponBeginDate: String,
    val couponCount: Int,
    val couponEndDate: String,
    val couponName: String,
    val couponOrderAmount: Number,
    val couponReceive: Int,
    val couponUsed: Int,
    val id: String,
    val manCount: Int
)
