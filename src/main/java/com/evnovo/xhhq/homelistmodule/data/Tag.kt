/*
 * One tag's id, name and praise count, compared by value as a data class.
 */
package com.evnovo.xhhq.homelistmodule.data

data class Tag(
    val praiseCount: Int,
    val storeTagId: Int,
    val tagName: String
)
