/*
 * Immutable pairing of a storeTagId with its tagName text.
 */
package com.evnovo.xhhq.homelistmodule.data

data class StoreAttributes (
    val storeTagId:Int,
    val tagName:String
)
