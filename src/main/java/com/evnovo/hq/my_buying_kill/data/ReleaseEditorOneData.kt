/*
 * Holds two mutable strings and an integer id in one record.
 */
package com.evnovo.hq.my_buying_kill.data

data class ReleaseEditorOneData(var string: String, var stringName: String,var id:Int)
