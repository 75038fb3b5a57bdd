/*
 * Bundles a mutable ArrayList of ItemCoupon, a single ItemCoupon and a StoreGoods list.
 */
package com.evnovo.hq.m_stock.data

import java.util.ArrayList

data class BuyNowData(
    val coupponShowList: ArrayList<ItemCoupon>,
    val maxCouppon: ItemCoupon,
    val storeGoodsList: List<StoreGoods>
)
