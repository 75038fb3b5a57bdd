/*
 * Value holder for one group entry; only laveSecond is a var, so it alone can be reassigned after
 * construction.
 */
package com.evnovo.hq.my_buying_kill.data

data class BulkbuyGroupRespList(
        val bulkBuyGroupId: Int,
        val imgUrlList: List<String>,
        val laveCount: Int,
        val nickName: String,
        var laveSecond: Long,
        val bulkBuyNum: Int

)
