package com.xh.m_inventory.vm

import com.xh.m_inventory.data.UserRoleAndApplyStatusData
import com.xh.m_inventory.net.apiInventoryService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//获取用户身份,是否具备申请商家的能力
suspend fun getUserRoleAndApplyStatus(): BaseResult<UserRoleAndApplyStatusData> =
    apiInventoryService.getUserRoleAndApplyStatus(ToolCache.user.token)
