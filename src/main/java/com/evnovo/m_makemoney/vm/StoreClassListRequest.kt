/*
 * Fetches store categories, sending null as the parent when parentId is null or 0.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.data.StoresData
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 获取商家分类列表
 * parentId 为 0 时按 null 传递
 * */
suspend fun getStoreClassList(parentId: Int?): BaseResult<List<StoresData>> {
    // For example, 5 stays 5, while 0 and null both become null.
    return apiWorkService.getStoreClassList(parentId?.run { if (this == 0) null else parentId })
}
