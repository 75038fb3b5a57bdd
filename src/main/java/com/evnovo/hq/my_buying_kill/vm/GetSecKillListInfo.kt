/*
 * Loads a filtered page of seckill list entries, turning unset filters into null before the
 * service call so that no value is sent for them.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

class GetSecKillListInfo(
    private val areaId: Int?,
    private val searchStore: String?,
    private val oneClassId: Int?,
    private val twoClassId: Int?,
    private val skip: Int
) {
    /**
     * A null filter stays null, and skip is never mapped, so a skip of 0 is still sent as 0.
     */
    suspend fun load(): BaseResult<List<GrouponListInfoData>> {
        // zero ids and an empty search text are sent as null
        return apiKillNetApiService.getSecKillListInfo(
            if (areaId == 0) null else areaId,
            if (searchStore.isNullOrEmpty()) null else searchStore,
            if (oneClassId == 0) null else oneClassId,
            if (twoClassId == 0) null else twoClassId,
            skip)
    }
}
