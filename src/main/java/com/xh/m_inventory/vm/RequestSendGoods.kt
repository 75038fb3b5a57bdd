/*
 * Hands a caller-built parameter map straight to the service's send-goods call and returns its
 * Boolean result.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_net.BaseResult

suspend fun requestSendGoods(map:HashMap<String, Any>): BaseResult<Boolean> =
    apiInventoryService.postSendGoods(map)
