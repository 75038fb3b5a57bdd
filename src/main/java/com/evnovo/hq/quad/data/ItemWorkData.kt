/*
 * Immutable work-entry record; as a data class, its equals and hashCode compare all twelve fields,
 * and its dates stay strings.
 */
package com.evnovo.hq.quad.data

data class ItemWorkData(
    val adPhotoUrl:String,
    val addTime :String,
    val customerType:String,
    val endDate:String,
    val finishCount:Int,
    val finishStatus:Int,
    val id:Int,
    val mediaType:Int,
    val orderNo:String,
    val startDate:String,
    val trueName:String,
    val workCount:Int
)
