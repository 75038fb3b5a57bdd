/*
 * Holds one evaluation's details, with the store's counts and status codes, as an immutable value
 * with no logic of its own.
 */
package com.xh.bjxh.data

/**
 * Every property is non-null and read-only, so each value must be given at construction; equality,
 * hashing and copy cover all of them.
 */
data class MyHomePageEvaluateDetailsData(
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
    val evaluatePhotoList: List<String>,
    val evaluateVideos: String,
    val grouponCount: Int,
    val imgUrl: String,
    val nickName: String,
    val pageViewCount: Int,
    val score: String,
    val seckillCount: Int,
    val storeId: Int,
    val storeName: String,
    val storeStatus: Int,
    val synthesizeScore: Int,
    val userId: Int,
    val varietyDishes: String
)
