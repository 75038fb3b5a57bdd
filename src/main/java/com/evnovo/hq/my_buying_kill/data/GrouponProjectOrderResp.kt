package com.evnovo.hq.my_buying_kill.data

/**
 * Same shape as GrouponProjectResp, but holds ProjectContentOrderResp items instead.
 */
data class GrouponProjectOrderResp(
    val grouponId: Int,//拼团商品id
    val id: Int,//拼团活动项目id
    val projectContentRespList: List<ProjectContentOrderResp>,//拼团商品
    val projectName: String,//项目标题
    val sequenceNum: Int//项目所在排序
)
