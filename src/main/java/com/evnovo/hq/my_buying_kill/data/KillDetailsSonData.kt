/*
 * One detail row: content text, Double price, String count; java.io.Serializable.
 */
package com.evnovo.hq.my_buying_kill.data

import java.io.Serializable

data class KillDetailsSonData(val projectContent:String,
                              val price:Double,
                              val count:String) : Serializable
