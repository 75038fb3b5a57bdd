/*
 * Category entry with a fixed name and id, plus an isColor flag that can be toggled in place.
 */
package com.evnovo.lib_basic.data

data class FoodCategoryClassData(
    val className:String,
    val classId:Int,
    var isColor: Boolean
)
