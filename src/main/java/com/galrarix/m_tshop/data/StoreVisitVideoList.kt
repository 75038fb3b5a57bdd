/*
 * Pairs the store class list with the visit videos that getStoreVisitVideoList returns.
 */
package com.galrarix.m_tshop.data

data class StoreVisitVideoList(
    val storeClassList: List<com.galrarix.m_tshop.data.StoreClass>,
    val storeVisitVideoList: List<com.galrarix.m_tshop.data.StoreVisitVideo>
)
