/*
 * Pairs a sharing user and an opening user, each with a mobile and a time string.
 */
package com.evnovo.m_makemoney.data

data class ShareUserListData(
    val name: String,
    val openTime: String,
    val openUserMobile: String,
    val shareTime: String,
    val shareUserMobile: String,
)
