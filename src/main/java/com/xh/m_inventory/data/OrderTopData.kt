/*
 * Pairs a fixed string and int with a flag; only isTrue can change after construction.
 */
package com.xh.m_inventory.data

data class OrderTopData(
        val string: String,
        val int: Int,
        var isTrue: Boolean
)
