/*
 * Pairs an evaluation count with a list of Tag entries, compared by value.
 */
package com.evnovo.xhhq.homelistmodule.data

data class StoreTagData(
    val evaluateCount: Int,
    val tagList: List<Tag>
)
