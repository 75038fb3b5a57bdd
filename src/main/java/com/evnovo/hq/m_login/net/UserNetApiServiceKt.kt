/*
 * Creates the UserNetApi proxy once, on first use, from the shared UserNetApiService.
 */
@file:JvmName("UserNetApiServiceKt")

package com.evnovo.hq.m_login.net

import com.evnovo.m_user.net.UserNetApi

val apiUserService: UserNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UserNetApiService.INSTANCE.getApi(UserNetApi::class.java)
}
