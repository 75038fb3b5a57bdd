/*
 * Loads the store class list under one parent id; unlike the other filters, the id is sent as
 * given, with no zero-to-null mapping.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_net.BaseResult

class GetStoreClassListByParent(private val parentId: Int) {
    suspend fun load(): BaseResult<List<FoodCategoryClassData>> {
        return apiKillNetApiService.getStoreClassList(parentId)
    }
}
