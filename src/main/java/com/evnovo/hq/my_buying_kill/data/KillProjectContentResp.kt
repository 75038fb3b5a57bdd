/*
 * Mutable record of one project line, with count kept as text and price as a Double.
 */
package com.evnovo.hq.my_buying_kill.data

data class KillProjectContentResp(
    var count:String,
    var id:Int,
    var price:Double,
    var projectContent:String,
    var projectId:Int,
    var projectName:String,
    var sequenceNum:Int
)
