/*
 * Loads dictionary entries from the inventory service under one fixed dictionary key, sending no
 * token.
 */
package com.xh.m_inventory.vm

import com.xh.m_inventory.data.DictDataData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_net.BaseResult

internal suspend fun InventoryViewModel.getDictData(

): BaseResult<List<DictDataData>> {

    return apiInventoryService.getDictData("commpany_account")

}
