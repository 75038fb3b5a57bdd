/*
 * Holds one store visit video from the list response; isLove, loveCount and storeId are var, so
 * they can change in place after loading.
 */
package com.galrarix.m_tshop.data

data class StoreVisitVideo(
    val areaName: String,
    val browseCount: Int,
    val collectCount: Int,
    val distance: String,
    val duration: String,
    val intro: String,
    var isLove: Int,
    var loveCount: Int,
    val screenshotUrl: String,
    var storeId: Int,
    val storeName: String,
    val title: String,
    val videoId: Int,
    val videoUrl: String
)
