/*
 * Fetches the cybermoney type list from the server; no user token is sent.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.CybermoneyTypeListData

suspend fun UserViewModel.getCybermoneyTypeList1(): BaseResult<CybermoneyTypeListData> {
    return apiUserService.getCybermoneyTypeList()
}
