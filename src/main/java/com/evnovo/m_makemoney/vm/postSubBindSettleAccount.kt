package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.net.apiWorkService

/**
 * 绑定账户
 */
suspend fun postSubBindSettleAccount(
    cardName: String,  //收款方姓名
    cardNo: String,    //银行卡号
    certId: String,      // 证件号
    merUserNo: String,      // 会员ID
    phone: String,      // 预留手机号
    bankName: String    // 开户行行名
): BaseResult<String> = apiWorkService.postSubBindSettleAccount(
    cardName,
    cardNo,
    certId,
    merUserNo,
    phone,
    bankName,
    ToolCache.getUser().token
)
