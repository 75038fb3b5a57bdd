/*
 * Holds a resource id and a text label as a mutable data class.
 */
package com.evnovo.xhhq.data

data class HomeTypeData(var res:Int,var text:String)
