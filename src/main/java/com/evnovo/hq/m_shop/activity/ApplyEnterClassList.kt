/*
 * Suspends while fetching the store class list under a parent id, writing the response into the
 * caller's reference holder instead of returning it.
 */
package com.evnovo.hq.m_shop.activity

import com.evnovo.hq.m_shop.data.ClassIdData
import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_net.BaseResult
import kotlin.jvm.internal.Ref

 internal suspend fun fetchStoreClasses(result: Ref.ObjectRef<BaseResult<List<ClassIdData>>>, parentId: Int?) {
        result.element = apiShopService.getStoreClassList(parentId)
    }
