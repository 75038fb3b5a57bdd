/*
 * Data class bundling a tag with id and position integers, all three reassignable after
 * construction.
 */
package com.evnovo.lib_basic.data

data class EventBusData(
    var tag:String,
    var id:Int,
    var position:Int
)
