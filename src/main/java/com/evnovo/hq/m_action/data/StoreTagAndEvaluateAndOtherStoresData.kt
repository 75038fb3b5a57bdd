package com.evnovo.hq.m_action.data

/**
 * evaluateCount is held apart from evaluate, and nothing here keeps it equal to
 * evaluate.size.
 */
data class StoreTagAndEvaluateAndOtherStoresData(
    val evaluateCount: Int,
    val evaluate: ArrayList<Evaluate>?,
    val couponStoreList: ArrayList<Coupon>,
    val storeModuleList: ArrayList<StoreDecorationModule>?,
    val storeNearList: ArrayList<StoreNear>,
    val tagList: ArrayList<Tag>
)
