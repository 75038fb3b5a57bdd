/*
 * Carries one store's name, code and image, its approval and bind statuses as integers, and
 * addTime as a string.
 */
package com.evnovo.m_makemoney.data

data class StoreDeliverResp(
    val addTime: String,
    val approvalStatus: Int,
    val bindStatus: Int,
    val storeCode: String,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String,
)
