/*
 * Immutable value holder for one record: transaction amounts, store income and a series of
 * per-party amounts, each Double paired with a String field for that party. It has no behaviour
 * beyond what a Kotlin data class generates.
 */
package com.xh.hq.m_rights_management.data

/**
 * Generated equals, hashCode and copy cover every property, and couponShowList is compared element
 * by element through List equality.
 */
data class DividedIntoNewDetails1Data(
    val addTime: String,
    val commissionAmount: Double,
    val consumeAmount: Double,
    val consumerAgentAmount: Double,
    val consumerAgentMoblie: String,
    val consumerSuperiorAmount: Double,
    val consumerSuperiorMoblie: String,
    val consumerSuperiorTopAmount: Double,
    val consumerSuperiorTopMoblie: String,
    val couponAmount: Double,
    val couponServiceAmount: Double,
    val couponShowList: List<CouponShow>,
    val discountAmount: Double,
    val mobile: String,
    val newUserRewardsAmount: Double,
    val newUserRewardsMoblie: String,
    val payAmount: Double,
    val pullNewRewardsAmount: Double,
    val pullNewRewardsMoblie: String,
    val storeAgentAmount: Double,
    val storeAgentMoblie: String,
    val storeIncome: Double,
    val storeName: String,
    val storeSuperiorAmount: Double,
    val storeSuperiorMoblie: String,
    val storeSuperiorTopAmount: Double,
    val storeSuperiorTopMoblie: String
)
