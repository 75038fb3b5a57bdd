/*
 * Exposes the shop API as a top-level property that is created once, on first use.
 */
@file:JvmName("ShopNetApiServiceKt")

package com.evnovo.hq.m_shop.net

val apiShopService: ShopNetApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    ShopNetApiService.INSTANCE.getApi(
        ShopNetApi::class.java
    )
}
