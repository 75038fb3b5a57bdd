/*
 * Immutable record of one manager's image URL, mobile number, display name and integer user ID.
 */
package com.evnovo.hq.m_shop.data

data class AreaManagerData(
    val imgUrl: String,
    val mobile: String,
    val trueName: String,
    val userId: Int
)
