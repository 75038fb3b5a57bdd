package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 *删除业务员
 * @param mobile String
 */
suspend fun getDeleteBdInfo(mobile: String?): BaseResult<Boolean> = apiPermissionsService.getDeleteBdInfo(
    mobile = mobile,
    token = ToolCache.user.token
)
