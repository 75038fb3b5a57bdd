/*
 * Immutable record for one store entry, with its ids, name, list image and add time.
 */
package com.evnovo.hq.m_workbench.data

/**
 * approvalStatus and bindStatus stay raw Ints.
 */
data class ResultItem(
    val addTime: String,
    val approvalStatus: Int,
    val bindStatus: Int,
    val storeCode: String,
    val storeId: Int,
    val storeListImage: String,
    val storeName: String
)
