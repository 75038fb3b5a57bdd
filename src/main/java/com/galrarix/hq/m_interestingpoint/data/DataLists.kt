/*
 * Mutable gift record tied to a store; every field is a var.
 */
package com.galrarix.hq.m_interestingpoint.data

data class DataLists(
    var storeId: Int,
    var id: Int,
    var giftName: String,
    var giftCount: Int,
    var giftRepertory: Int,
    var setInventoryCount: Int // 商家设置的库存数量
)
