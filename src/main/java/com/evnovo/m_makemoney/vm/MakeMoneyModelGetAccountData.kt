package com.evnovo.m_makemoney.vm

import com.evnovo.hq.m_login.net.apiLoginService
import com.evnovo.lib_basic.data.AccountData
import com.evnovo.lib_net.BaseResult

//获取账户余额数据
suspend fun getAccountData(): BaseResult<AccountData> = apiLoginService.reposAccount()
