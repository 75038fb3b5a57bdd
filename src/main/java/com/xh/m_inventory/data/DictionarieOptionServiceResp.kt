/*
 * Same three fields as DictDataData, but a distinct type, so the two don't interchange.
 */
package com.xh.m_inventory.data

data class DictionarieOptionServiceResp(
    val dictCode: Int,
    val dictLabel: String,
    val dictValue: String
)
