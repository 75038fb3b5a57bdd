package com.evnovo.hq.my_buying_kill.data

/**
 * Counterpart of GrouponProjectOrderResp; its project content list holds ProjectContentResp items.
 */
data class GrouponProjectResp(
    val grouponId: Int,//商品Id
    val id: Int,//id
    val projectContentRespList: List<ProjectContentResp>,//项目内容集合
    val projectName: String,//项目标题
    val sequenceNum: Int//项目排序
)
