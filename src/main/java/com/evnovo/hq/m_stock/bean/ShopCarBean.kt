/*
 * Holds one mutable string property; it is the only var here.
 */
package com.evnovo.hq.m_stock.bean

data class ShopCarBean(
    var w: String
)
