/*
 * Mutable named point with area code and double coordinates, made Serializable so Java
 * serialization can carry it.
 */
package com.evnovo.lib_basic.data

import java.io.Serializable

data class PoiInfoData(var name:String,var adCode:String,var latitude:Double,var longitude:Double):Serializable
