/*
 * Sends a store-tag praise with the cached user token, converting the tag id to a string.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun CouponViewModel.postPraiseStoreTag(storeTagId: Int) =
    getApiActionService().postPraiseStoreTag(ToolCache.user.token, storeTagId.toString())
