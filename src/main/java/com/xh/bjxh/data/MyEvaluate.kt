/*
 * Record of one evaluation, together with the evaluated store's details and counters;
 * HomePageEvaluateDatadata carries a list of these.
 */
package com.xh.bjxh.data

/**
 * Only evaluatePhotoList is var, so it alone can be reassigned after construction.
 */
data class MyEvaluate(
    val areaName: String,
    val bookingCount: Int,
    val collectCount: Int,
    val collectStatus: Int,
    val content: String,
    val couponCount: Int,
    val doorHeadUrl: String,
    val evaluateDate: String,
    val evaluateId: Int,
    val evaluatePhoto: String,
    var evaluatePhotoList: List<String>,
    val evaluateVideos: String,
    val grouponCount: Int,
    val pageViewCount: Int,
    val score: String,
    val seckillCount: Int,
    val storeId: Int,
    val storeName: String,
    val storeStatus: Int,
    val synthesizeScore: Int,
    val varietyDishes: String
)
