/*
 * Overload of getGrouponListInfo that also sends coordinates and the discount, sales and sort
 * distance values. Each Int argument except skip becomes null when it is 0, and a null or empty
 * searchStore becomes null. latitude, longitude and skip go unchanged.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService

suspend fun KillModel.getGrouponListInfo(latitude: String, longitude: String, areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, discountDistance: Int, salesDistance: Int, sortDistance: Int, skip: Int) =
        apiKillNetApiService.getGrouponListInfo(latitude, longitude, areaId.takeIf { it != 0 }, searchStore.takeIf { !it.isNullOrEmpty() }, oneClassId.takeIf { it != 0 }, twoClassId.takeIf { it != 0 }, discountDistance.takeIf { it != 0 }, salesDistance.takeIf { it != 0 }, sortDistance.takeIf { it != 0 }, skip)
