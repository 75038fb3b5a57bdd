/*
 * Loads the store class list with no parent id by passing null to the same service call that
 * GetStoreClassListByParent uses.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_net.BaseResult

class GetStoreClassList() {
    suspend fun load(): BaseResult<List<FoodCategoryClassData>> {
        return apiKillNetApiService.getStoreClassList(null)
    }
}
