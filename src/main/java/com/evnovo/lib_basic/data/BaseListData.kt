/*
 * Immutable wrapper carrying a single targetId string, with data-class equality and copy.
 */
package com.evnovo.lib_basic.data

data class BaseListData(
    val targetId:String
)
