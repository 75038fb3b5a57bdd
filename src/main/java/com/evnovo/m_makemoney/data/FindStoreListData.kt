/*
 * Bundles three store counts with a non-null list of StoreDeliverResp entries.
 */
package com.evnovo.m_makemoney.data

data class FindStoreListData(
        val approvedQuantity: Int,
        val cumulativeNewQuantity: Int,
        val newQuantityToday: Int,
        val storeDeliverRespList: List<StoreDeliverResp>
)
