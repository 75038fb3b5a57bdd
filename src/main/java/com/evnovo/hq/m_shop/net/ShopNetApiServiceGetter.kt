package com.evnovo.hq.m_shop.net

/**
 * Function form of apiShopService.
 */
fun getApiShopService(): ShopNetApi = apiShopService
