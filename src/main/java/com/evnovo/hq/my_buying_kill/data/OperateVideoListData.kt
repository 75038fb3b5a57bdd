/*
 * Immutable video entry pairing an address and a name with an integer type.
 */
package com.evnovo.hq.my_buying_kill.data

data class OperateVideoListData(
        val address: String,
        val videoName: String,
        val videoType: Int
)
