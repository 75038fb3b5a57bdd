/*
 * Same fields as StoreClassResp, yet a separate type, so the two never compare equal.
 */
package com.evnovo.hq.m_stock.bean

data class StorePictureClassResp(
    val classId: Int,
    val className: String,
    val classUrl: String
)
