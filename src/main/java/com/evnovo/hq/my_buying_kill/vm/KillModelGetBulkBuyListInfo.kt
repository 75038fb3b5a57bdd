/*
 * Requests the bulk-buy list, copying each filter into a local so it can be cleared to null before
 * the API call; skip passes through unchanged.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

suspend fun getBulkBuyListInfo(
    areaId: Int?,
    searchStore: String?,
    oneClassId: Int?,
    twoClassId: Int?,
    skip: Int
): BaseResult<List<GrouponListInfoData>> {
    var area = areaId
    var search = searchStore
    var oneClass = oneClassId
    var twoClass = twoClassId
    // Zero ids and empty search text are sent as "no filter"
    if (areaId == 0) {
        area = null
    }
    // isNullOrEmpty catches both null and "", but a blank string such as "  " is not empty and is
    // still sent.
    if (searchStore.isNullOrEmpty()) {
        search = null
    }
    if (oneClassId == 0) {
        oneClass = null
    }
    if (twoClassId == 0) {
        twoClass = null
    }
    return apiKillNetApiService.getBulkBuyListInfo(area, search, oneClass, twoClass, skip)
}
