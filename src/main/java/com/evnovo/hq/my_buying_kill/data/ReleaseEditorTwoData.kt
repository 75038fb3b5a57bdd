/*
 * Holds a mutable list of ProjectContentRespList rows together with a project name, an id, a
 * grouponId and a sequence number.
 */
package com.evnovo.hq.my_buying_kill.data

data class ReleaseEditorTwoData(
    var grouponId: Int,
    var id: Int,
    var projectContentRespList: MutableList<ProjectContentRespList>,
    var projectName: String,
    var sequenceNum: Int
)
