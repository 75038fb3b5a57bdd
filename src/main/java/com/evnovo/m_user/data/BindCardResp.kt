/*
 * Holds two strings that cannot be reassigned; data-class equality compares both fields by value.
 */
package com.evnovo.m_user.data

data class BindCardResp(
    val bankCardNo: String,
    val bankName: String
)
