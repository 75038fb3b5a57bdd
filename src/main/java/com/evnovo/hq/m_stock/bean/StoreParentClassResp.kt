/*
 * Ties a class id and name to a parent id and parent name.
 */
package com.evnovo.hq.m_stock.bean

data class StoreParentClassResp(
    val classId: Int,
    val className: String,
    val parentId: Int,
    val parentName: String
)
