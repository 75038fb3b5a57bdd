/*
 * Creates the LoginNetApi proxy once, on first use, from the shared service.
 */
@file:JvmName("LoginNetApiServiceKt")

package com.evnovo.hq.m_login.net

val apiLoginService: LoginNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    LoginNetApiService.INSTANCE.getApi(LoginNetApi::class.java)
}
