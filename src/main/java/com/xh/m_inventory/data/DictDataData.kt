/*
 * Holds an integer code with a label and a value, all non-null.
 */
package com.xh.m_inventory.data

data class DictDataData(
    val dictCode: Int,
    val dictLabel: String,
    val dictValue: String
)
