/*
 * Holds two strings that cannot be reassigned, compared field by field through data-class
 * equality.
 */
package com.evnovo.m_user.data

data class BindIdCardResp(
    val idCard: String,
    val trueName: String
)
