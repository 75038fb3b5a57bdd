/*
 * Extends the id, name and URL fields with parentId and a nested StoreParentClassResp list.
 */
package com.evnovo.hq.m_stock.bean

data class StoreTwoClassResp(
    val classId: Int,
    val className: String,
    val classUrl: String,
    val parentId: Int,
    val storeParentClassResps: List<StoreParentClassResp>
)
