/*
 * Holds one string and one int; equality compares both values.
 */
package com.xh.m_inventory.data

data class MyPayData(
    val string: String,
    val int: Int
)
