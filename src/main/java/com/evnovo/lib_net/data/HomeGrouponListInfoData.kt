/*
 * Immutable record of one group-buy offer and its store; prices and discount are Doubles, so they
 * can show floating-point rounding.
 */
package com.evnovo.lib_net.data

data class HomeGrouponListInfoData(
    val discount: Double,
    val groupPurchasePrice: Double,
    val grouponAccUrl: String,
    val grouponName: String,
    val originalPrice: Double,
    val storeId: Int,
    val grouponId: Int,
    val storeName: String,
    val activeState: Int,//	0已结束 1进行中 2即将开始
    val laveSecond: Long,
    val newUserBuy: Boolean,
)
