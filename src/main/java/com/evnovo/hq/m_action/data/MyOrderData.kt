/*
 * Holds an order summary: unpaid, paid and total order counts plus the StoreCouponOrder entries.
 */
package com.evnovo.hq.m_action.data

data class MyOrderData(
    val noPayOrderCount: Int,
    val payedOrderCount: Int,
    val storeCouponOrderList: List<StoreCouponOrder>,
    val totalOrderCount: Int
)
