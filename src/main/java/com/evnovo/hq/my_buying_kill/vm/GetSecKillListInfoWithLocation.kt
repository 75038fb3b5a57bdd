/*
 * Loads a filtered page of seckill list entries around a given latitude and longitude, using the
 * getSecKillListInfo overload that also takes three distance values.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

class GetSecKillListInfoWithLocation(
    private val latitude: String,
    private val longitude: String,
    private val areaId: Int?,
    private val searchStore: String?,
    private val oneClassId: Int?,
    private val twoClassId: Int?,
    private val discountDistance: Int,
    private val salesDistance: Int,
    private val sortDistance: Int,
    private val skip: Int
) {
    /**
     * Latitude, longitude and skip pass through unchanged, and each distance value follows the
     * same zero-to-null rule as the ids, so a discountDistance of 0 is sent as null while 1 is
     * sent as 1.
     */
    suspend fun load(): BaseResult<List<GrouponListInfoData>> {
        // zero values and an empty search text are sent as null
        return apiKillNetApiService.getSecKillListInfo(
            latitude, longitude, if (areaId == 0) null else areaId,
            if (searchStore.isNullOrEmpty()) null else searchStore,
            if (oneClassId == 0) null else oneClassId,
            if (twoClassId == 0) null else twoClassId,
    if (discountDistance == 0) null else discountDistance,
    if (salesDistance == 0) null else salesDistance,
    if (sortDistance == 0) null else sortDistance,
    skip)
    }
}
