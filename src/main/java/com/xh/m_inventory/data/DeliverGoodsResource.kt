/*
 * Pairs an image URL with a video URL; both are non-null strings.
 */
package com.xh.m_inventory.data

data class DeliverGoodsResource(
    val imageUrl: String,
    val videoUrl: String
)
