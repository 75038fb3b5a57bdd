/*
 * Record for one store video with its browse, collect and love counts.
 */
package com.galrarix.m_tshop.data

data class AgentShopListManagementData(
    val browseCount: Int,
    val collectCount: Int,
    val distance: String,
    val duration: String,
    val intro: String,
    val loveCount: Int,
    val screenshotUrl: String,
    val storeName: String,
    val title: String,
    val videoId: Int,
    val videoUrl: String,
    var isShowView: Boolean,
    var isView: Boolean
)
