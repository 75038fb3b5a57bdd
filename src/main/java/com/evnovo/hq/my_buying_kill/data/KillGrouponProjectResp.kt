/*
 * One project under a groupon, with its sequence number and a replaceable list of content entries.
 */
package com.evnovo.hq.my_buying_kill.data

data class KillGrouponProjectResp( val grouponId:Int,
                                   val id:Int,
                                   var projectContentRespList:List<KillProjectContentResp>,
                                   val projectName:String,
                                   val sequenceNum:Int)
