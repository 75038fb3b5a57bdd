package com.evnovo.hq.my_buying_kill.data

/**
 * Same fields as ProjectContentResp; count is a String in both.
 */
data class ProjectContentOrderResp(
    val count: String,
    val id: Int,
    val price: Double,
    val projectContent: String,
    val projectId: Int,
    val projectName: String,
    val sequenceNum: Int
)
