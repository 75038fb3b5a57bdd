/*
 * Exposes a StockNetApi proxy, created once on first use from the shared service.
 */
package com.evnovo.hq.m_stock.net

val apiStockService: StockNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    StockNetApiService.INSTANCE.getApi(StockNetApi::class.java)
}
