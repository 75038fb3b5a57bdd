/*
 * Exposes the MakeMoneyApi proxy, which is created on first access and then shared.
 */
@file:JvmName("MakeMoneyApiServiceKt")

package com.evnovo.m_makemoney.net

val apiWorkService: MakeMoneyApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    MakeMoneyApiService.INSTANCE.getApi(MakeMoneyApi::class.java)
}
