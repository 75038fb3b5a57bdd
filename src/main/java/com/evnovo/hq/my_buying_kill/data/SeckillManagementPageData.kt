/*
 * Immutable listing record holding prices, dates, counts, store and status fields; all properties
 * are constructor vals, so equality, hashCode, copy and componentN cover every one.
 */
package com.evnovo.hq.my_buying_kill.data

/**
 * No property has a default, so every argument must be supplied.
 */
data class SeckillManagementPageData(
        val activeState: Int,
        val addTime: String,
        val discount: Int,
        val groundingStatus: Int,
        val groupPurchasePrice: Double,
        val grouponAccUrl: String,
        val grouponBeginDate: String,
        val grouponCount: Int,
        val grouponEndDate: String,
        val grouponId: String,
        val grouponName: String,
        val grouponStatus: Int,
        val indate: String,
        val laveSecond: Int,
        val originalPrice: Double,
        val salesVolume: Int,
        val storeId: Int,
        val storeName: String,
        val seckillId: Int,
        val bulkBuyId: Int,
        val newUserBuy: Boolean
)
