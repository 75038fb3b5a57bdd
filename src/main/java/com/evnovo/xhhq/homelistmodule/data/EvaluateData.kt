/*
 * Holds one evaluation entry with its store, user, text, date and photo fields.
 */
package com.evnovo.xhhq.homelistmodule.data

/**
 * Only collectStatus and collectCount are var, so they can change after creation; score is a
 * String while synthesizeScore is an Int.
 */
data class EvaluateData(
    val areaName: String,
    val content: String,
    val doorHeadUrl: String,
    val evaluateDate: String,
    val evaluateId: Int,
    val evaluatePhoto: String,
    val evaluatePhotoList: List<String>,
    val imgUrl: String,
    val nickName: String,
    val score: String,
    val storeId: Int,
    var collectStatus: Int,
    var collectCount: Int,
    val storeName: String,
    val synthesizeScore: Int,
    val userId: Int,
    val storeStatus:Int,
    val varietyDishes:String
)
