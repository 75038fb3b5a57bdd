/*
 * Banner entry pairing an image URL with a type, data id and jump type.
 */
package com.evnovo.hq.m_stock.data

data class CapsuleData(
    val bannerUrl: String,
    val type: Int,
    val dataId: String,
    val jumpType: Int,
)
