/*
 * Immutable value holder whose equality, hashCode, copy and toString are built from all seventeen
 * constructor properties.
 */
package com.evnovo.lib_basic.data

/**
 * Latitude, longitude and transId are typed as non-null Any, so they accept a value of any type
 * except null.
 */
data class FoodCategoryLocationData(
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
