/*
 * Suspending pass-through that returns apiService's banner list result for the given type
 * unchanged.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.BannerData

suspend fun getBanner(type: Int) : BaseResult<List<BannerData>> {
    return apiService.getBannerList(type)
}
