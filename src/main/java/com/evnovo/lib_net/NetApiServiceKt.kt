/*
 * One NetApi proxy for the app, built on first access from NetApiService.
 */
@file:JvmName("NetApiServiceKt")

package com.evnovo.lib_net

import kotlin.LazyThreadSafetyMode

val apiService: NetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetApiService.INSTANCE.getApi(NetApi::class.java)
}
