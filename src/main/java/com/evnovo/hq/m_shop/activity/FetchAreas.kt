/*
 * Fetches areas under parentId from apiService.getAreas and stores the response in the caller's
 * Ref holder.
 */
package com.evnovo.hq.m_shop.activity

import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.AreasData
import kotlin.jvm.internal.Ref

suspend fun fetchAreas(result: Ref.ObjectRef<BaseResult<List<AreasData>?>>, parentId: Int?) {
    result.element = apiService.getAreas(parentId)
}
