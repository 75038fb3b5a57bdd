/*
 * Carries one image record as three string values: ImgUrl, ImgId and UrlM.
 */
package com.evnovo.hq.m_shop.data

data class JdImgData(
    val ImgUrl: String,
    val ImgId: String,
    val UrlM: String
)
