/*
 * Immutable record of one evaluation, keeping its score as a String and its photos and videos as
 * String lists.
 */
package com.evnovo.xhhq.homelistmodule.data

data class StoreEvaluateList(
    val content: String,
    val evaluateDate: String,
    val evaluateId: Int,
    val evaluatePhotoList: List<String>,
    val evaluateVideoList: List<String>,
    val imgUrl: String,
    val nickName: String,
    val score: String
)
