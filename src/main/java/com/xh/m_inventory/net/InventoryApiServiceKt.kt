/*
 * Exposes one lazily built InventoryApi, created once from the shared service for a fixed server.
 */
@file:JvmName("InventoryApiServiceKt")

package com.xh.m_inventory.net

val apiInventoryService : InventoryApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
    InventoryApiService.INSTANCE.getApi(InventoryApi::class.java,com.evnovo.lib_net.serverUrl("https://test.inventory.example"))

}
