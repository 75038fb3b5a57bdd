/*
 * Immutable area record holding codes, names, a parent id and flags; latitude, longitude and
 * transId are typed Any, so reading them as numbers needs a cast.
 */
package com.evnovo.hq.m_stock.data

data class AreasByareaCodeData(
    val addTime: String,
    val areaCode: String,
    val areaName: String,
    val common: Boolean,
    val country: Boolean,
    val deleteStatus: Boolean,
    val id: Int,
    val isfreeduty: Int,
    val latitude: Any,
    val level: Int,
    val longitude: Any,
    val parentId: Int,
    val pcode: String,
    val regionalId: Int,
    val sequence: Int,
    val transId: Any,
    val zip: String
)
