/*
 * Holds one video's counts, text duration, title, intro, URLs and integer id as an immutable
 * value.
 */
package com.evnovo.hq.m_action.data

data class StoreVisitVideoListOfStoreData(
    val browseCount: Int,
    val collectCount: Int,
    val duration: String,
    val intro: String,
    val loveCount: Int,
    val screenshotUrl: String,
    val title: String,
    val videoId: Int,
    val videoUrl: String
)
