/*
 * Store category record with its coupon amounts as Double values and a mutable pressed-state flag.
 */
package com.galrarix.m_tshop.data

data class StoreClass(
    val classId: Int,
    val className: String,
    val classUrl: String,
    val couponAmount: Double,
    val couponOrderAmount: Double,
    var isStatePressed: Boolean,

    )
