/*
 * Passes a caller-built parameter map unchanged to the inventory service's transfer-certificate
 * call and returns its Boolean result.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_net.BaseResult

suspend fun requestProvideTransferCertUrl(map: HashMap<String, Any>): BaseResult<Boolean> =
    apiInventoryService.postProvideTransferCertUrl(map)
