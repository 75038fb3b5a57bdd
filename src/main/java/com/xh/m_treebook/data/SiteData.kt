/*
 * Donation-site entry from placesDonateBooks, with distance and coordinates held as strings.
 */
package com.xh.m_treebook.data

data class SiteData(
    val address: String,
    val bookId: Int,
    val distance: String,
    val latitude: String,
    val longitude: String
)
