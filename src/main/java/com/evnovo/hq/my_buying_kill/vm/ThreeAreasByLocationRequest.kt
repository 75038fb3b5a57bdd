/*
 * Suspends while the shared API service fetches location category data for an area code and name,
 * returning a list result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_net.BaseResult

suspend fun threeAreasByLocationRequest(areaCode: String?, areaName: String?): BaseResult<List<FoodCategoryLocationData>> {
    // Unlike the other requests here, this call sends no user token, and both arguments pass
    // through as given, including nulls.
    return apiKillNetApiService.getThreeAreasByLocation(areaCode, areaName)
}
