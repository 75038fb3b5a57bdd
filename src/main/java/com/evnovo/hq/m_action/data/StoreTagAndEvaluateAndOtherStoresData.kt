package com.evnovo.hq.m_action.data

/**
 * evaluateCount is held apart from evaluateList, and nothing here keeps it equal to
 * evaluateList.size.
 */
data class StoreTagAndEvaluateAndOtherStoresData(
    val evaluateCount: Int,
    val evaluateList: List<Evaluate>,
    val storeDecorationModuleList: List<StoreDecorationModule>,
    val storeNearList: List<StoreNear>,
    val tagList: List<Tag>
)
