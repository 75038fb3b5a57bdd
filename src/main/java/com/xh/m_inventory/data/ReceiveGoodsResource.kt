/*
 * Immutable pair holding an image URL and a video URL string.
 */
package com.xh.m_inventory.data

data class ReceiveGoodsResource(
        val imageUrl: String,
        val videoUrl: String,
)
