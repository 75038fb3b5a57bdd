/*
 * Requests a groupon list page at offset skip; an area or class id of 0 and a null or empty
 * searchStore are all passed as null, so unset filters are not sent as 0 or "".
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService

suspend fun KillModel.getGrouponListInfo(areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, skip: Int) =
        apiKillNetApiService.getGrouponListInfo(areaId.takeIf { it != 0 }, searchStore.takeIf { !it.isNullOrEmpty() }, oneClassId.takeIf { it != 0 }, twoClassId.takeIf { it != 0 }, skip)
