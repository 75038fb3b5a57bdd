/*
 * Declares one immutable value record carrying both groupon and seckill fields; it only holds data
 * and does no parsing or validation.
 */
package com.evnovo.hq.m_action.data

/**
 * As a data class, equals, hashCode, toString and copy use all 25 non-null constructor properties,
 * none with defaults; date-named fields stay Strings and prices stay Double, so any parsing or
 * rounding falls to callers.
 */
data class GrouponAndSeckillListData(val activeState: Int,
                val addTime: String,
                val bulkBuyId: String,
                val discount: Double,
                val groundingStatus: Int,
                val groupPurchasePrice: Double,
                val grouponAccUrl: String,
                val grouponBeginDate: String,
                val grouponCount: Int,
                val grouponEndDate: String,
                val grouponId: String,
                val grouponName: String,
                val grouponStatus: String,
                val indate: String,
                val laveSecond: Long,
                val lifeOneTime: String,
                val lifeThreeTime: String,
                val lifeTime: String,
                val lifeTwoTime: String,
                val originalPrice: Double,
                val salesVolume: Int,
                val seckillId: String,
                val storeId: Int,
                val storeName: String,
                val newUserBuy: Boolean)
