/*
 * Requests the bulk-buy list with location, filters and three distance options, clearing unset
 * values to null before passing everything to the API with skip.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

suspend fun getBulkBuyListInfo(
    latitude: String?,
    longitude: String?,
    areaId: Int?,
    searchStore: String?,
    oneClassId: Int?,
    twoClassId: Int?,
    discountDistance: Int,
    salesDistance: Int,
    sortDistance: Int,
    skip: Int
): BaseResult<List<GrouponListInfoData>> {
    var area = areaId
    var search = searchStore
    var oneClass = oneClassId
    var twoClass = twoClassId
    // The distance options arrive as non-null Int and are widened to Int? so a 0 can become null;
    // for example, discountDistance 0 goes out as null and 5 goes out as 5.
    var discount: Int? = discountDistance
    var sales: Int? = salesDistance
    var sort: Int? = sortDistance
    // Zero values and empty search text are sent as "not set"
    if (areaId == 0) {
        area = null
    }
    if (searchStore.isNullOrEmpty()) {
        search = null
    }
    if (oneClassId == 0) {
        oneClass = null
    }
    if (twoClassId == 0) {
        twoClass = null
    }
    if (discountDistance == 0) {
        discount = null
    }
    if (salesDistance == 0) {
        sales = null
    }
    if (sortDistance == 0) {
        sort = null
    }
    // Latitude and longitude are passed as given, with no empty-string check.
    return apiKillNetApiService.getBulkBuyListInfo(
        latitude,
        longitude,
        area,
        search,
        oneClass,
        twoClass,
        discount,
        sales,
        sort,
        skip
    )
}
