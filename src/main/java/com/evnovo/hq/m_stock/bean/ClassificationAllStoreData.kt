/*
 * Groups one StoreChildrenClassResps value with a list of StoreClassResp entries.
 */
package com.evnovo.hq.m_stock.bean

data class ClassificationAllStoreData(
    val storeChildrenClassResps: StoreChildrenClassResps,
    val storeClassResp: List<StoreClassResp>
)
