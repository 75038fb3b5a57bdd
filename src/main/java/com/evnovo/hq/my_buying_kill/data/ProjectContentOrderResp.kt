package com.evnovo.hq.my_buying_kill.data

/**
 * Unlike ProjectContentResp, price here is an Int; count is a String in both.
 */
data class ProjectContentOrderResp(
    val count: String,
    val id: Int,
    val price: Int,
    val projectContent: String,
    val projectId: Int,
    val projectName: String,
    val sequenceNum: Int
)
