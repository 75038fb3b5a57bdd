package com.evnovo.lib_net.data

/**
 * type and jumpType hold numeric codes, explained in the notes beside each field.
 */
data class BannerData(
    val bannerUrl: String,
    val dataId: String,
    val type: Int,// 	'1 团 2 卡券 3 权益'
    val jumpType: Int,// 1 h5网页 2 小程序
    val grouponId: Int,// 团id
    val storeName: String
)
