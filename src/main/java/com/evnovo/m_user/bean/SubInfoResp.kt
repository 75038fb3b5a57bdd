package com.evnovo.m_user.bean

/**
 * 子账户信息
 */
data class SubInfoResp(
    val merUserId: String,//子账户id
    val merUserNo: String//子账户编号
)
