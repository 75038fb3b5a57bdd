/*
 * Bundles three response objects into one immutable value with generated equality and copy.
 */
package com.evnovo.m_user.data

data class MallbookUserInfoData(
    val bindCardResp: BindCardResp,
    val bindIdCardResp: BindIdCardResp,
    val subInfoResp: SubInfoResp
)
