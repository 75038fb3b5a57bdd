/*
 * Holds one mutable project content row; unlike ProjectContentResp, count here is an Int rather
 * than a String.
 */
package com.evnovo.hq.my_buying_kill.data

data class ProjectContentRespList(
    var count: Int,
    var id: Int,
    var price: Double,
    var projectContent: String,
    var projectId: Int,
    var projectName: String,
    var sequenceNum: Int
)
