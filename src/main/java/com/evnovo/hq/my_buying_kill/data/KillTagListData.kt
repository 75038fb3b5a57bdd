/*
 * A tag entry whose isTag flag stays mutable while name and type stay fixed.
 */
package com.evnovo.hq.my_buying_kill.data

data class KillTagListData(val tagName:String,val type:Int,var isTag:Boolean)
