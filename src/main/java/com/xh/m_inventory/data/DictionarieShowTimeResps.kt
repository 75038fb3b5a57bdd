/*
 * Another code, label and value record; equality compares all three fields.
 */
package com.xh.m_inventory.data

data class DictionarieShowTimeResps(
    val dictCode: Int,
    val dictLabel: String,
    val dictValue: String
)
