/*
 * One evaluation record with content, date, id, nickname, string score, image, and photo and video
 * lists.
 */
package com.evnovo.hq.m_action.data

data class Evaluate(
    val content: String,
    val evaluateDate: String,
    val evaluateId: Int,
    val evaluatePhotoList: List<String>,
    val evaluateVideoList: List<String>,
    val imgUrl: String,
    val nickName: String,
    val score: String
)
