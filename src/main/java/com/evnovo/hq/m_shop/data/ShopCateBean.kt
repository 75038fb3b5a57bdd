/*
 * Pairs an immutable name with an isChecked flag that starts false and can be changed later.
 */
package com.evnovo.hq.m_shop.data

data class ShopCateBean(
    val name: String,
    var isChecked: Boolean = false
)
