/*
 * Immutable value holder for one product entry: SKU identity, image and link URLs, two prices and
 * an integer discount.
 */
package com.evnovo.hq.m_shop.data

data class JdListData(
    val discount: Int,
    val imgUrl: String,
    val link: String,
    val lowestPrice: Double,
    val materialUrl: String,
    val price: Double,
    val skuId: Long,
    val skuName: String
)
