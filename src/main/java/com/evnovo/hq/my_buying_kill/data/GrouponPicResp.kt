package com.evnovo.hq.my_buying_kill.data

/**
 * Read-only fields; adds id, picName and showStatus over GrouponPicDatas.
 */
data class GrouponPicResp(
    val grouponId: Int,//商品id
    val id: Int,//商品图片id
    val picAddress: String,//图片地址
    val picName: String,//图片名称
    val showStatus: Int,//是否删除
    val sort: Int,//图片排序
    val type: Int//图片类型
)
