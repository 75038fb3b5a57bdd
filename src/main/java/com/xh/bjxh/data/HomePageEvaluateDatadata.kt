/*
 * Immutable holder pairing one user's profile fields with their list of MyEvaluate entries.
 */
package com.xh.bjxh.data

data class HomePageEvaluateDatadata(
    val imgUrl: String,
    val mobile: String,
    val myEvaluates: List<MyEvaluate>,
    val nickName: String,
    val userId: Int
)
