/*
 * Exposes the shared KillApi as a top-level property.
 */
@file:JvmName("KillNetApiServiceKt")

package com.evnovo.hq.my_buying_kill.net

/**
 * SYNCHRONIZED makes getApi run once, even on concurrent first access.
 */
val apiKillNetApiService: KillApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    KillNetApiService.INSTANCE.getApi(KillApi::class.java)
}
