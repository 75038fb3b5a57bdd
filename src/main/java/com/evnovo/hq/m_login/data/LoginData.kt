/*
 * Holds what a login returns: profile fields, a role list and a token.
 */
package com.evnovo.hq.m_login.data

data class LoginData(
    val imgUrl: String,
    val mobile: String,
    val nickName: String,
    val pushUserId: String,
    val newRegister: Int,
    val roleList: List<Role>,
    val token: String
)
