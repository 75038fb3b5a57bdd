/*
 * Holds a groupon name plus a mutable flag that can change later.
 */
package com.evnovo.hq.my_buying_kill.data

data class KillDetailsTapData(val grouponName:String,
                              var isBoolean:Boolean)
