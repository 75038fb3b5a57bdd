package com.evnovo.m_user.bean

/**
 * 绑定银行卡信息 Bean
 */
data class BindCardResp(
    val bankName: String,//开户银行
    val bankCardNo: String//银行卡号
)
