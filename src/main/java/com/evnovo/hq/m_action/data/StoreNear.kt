/*
 * Immutable entry for one nearby store, with distance held both as a Double and as the String
 * distanceShow.
 */
package com.evnovo.hq.m_action.data

data class StoreNear(
    val areaName: String,
    val className: String,
    val distance: Double,
    val score: String,
    val distanceShow: String,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String
)
