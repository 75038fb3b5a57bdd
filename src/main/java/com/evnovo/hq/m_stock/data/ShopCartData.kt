/*
 * One row of a sectioned cart list, where isHeader marks a store header row.
 */
package com.evnovo.hq.m_stock.data

import com.chad.library.adapter.base.entity.SectionEntity

data class ShopCartData(override val isHeader: Boolean, val storeId:Int ,val shopPostion:Int,val storeName: String? = "") : SectionEntity {
    /**
     * These body properties are left out of equals, hashCode and copy, so checked, last and cart
     * never affect equality.
     */
    var checked=false
    var last=false
    var cart: Cart? = null
}
