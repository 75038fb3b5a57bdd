package com.evnovo.hq.my_buying_kill.data

/**
 * Same fields as ProjectContentOrderResp.
 */
data class ProjectContentResp(
    val count: String,
    val id: Int,
    val price: Double,
    val projectContent: String,
    val projectId: Int,
    val projectName: String,
    val sequenceNum: Int
)
