/*
 * Immutable value for one store gift; data-class equality compares all seven fields.
 */
package com.galrarix.hq.m_interestingpoint.data

data class Gift(
    val giftCount: Int,
    val giftImage: String,
    val giftName: String,
    val giftRepertory: Int,
    val id: Int,
    val setInventoryCount: Int,
    val storeId: Int
)
