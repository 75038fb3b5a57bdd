/*
 * Immutable result pairing a LogisticsOrder list with the noConfirmNums and servingNums counts.
 */
package com.xh.m_inventory.data

data class listMyLogisticsOrderData(
    val logisticsOrderList: List<LogisticsOrder>,
    val noConfirmNums: Int,
    val servingNums: Int
)
