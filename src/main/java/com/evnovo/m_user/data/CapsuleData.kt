/*
 * Record of two strings and two ints, held by HomeNewDataMy as its capsule; equality compares all
 * four fields.
 */
package com.evnovo.m_user.data

data class CapsuleData(
    val bannerUrl: String,
    val type: Int,
    val dataId: String,
    val jumpType: Int
)
