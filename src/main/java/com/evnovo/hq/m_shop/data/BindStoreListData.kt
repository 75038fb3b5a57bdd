/*
 * Immutable store entry; data-class equality compares all six fields, both status integers
 * included.
 */
package com.evnovo.hq.m_shop.data

data class BindStoreListData(
    val approvalStatus: Int,
    val className: String,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String,
    val switchStatus: Int
)
