package com.evnovo.hq.my_buying_kill.data

/**
 * All fields are var, unlike GrouponPicResp; carries no id or showStatus.
 */
data class GrouponPicDatas(
    var grouponId: Int,//商品id
    var picAddress: String,//图片地址
    var sort: Int,//图片排序
    var type: Int//图片类型
)
