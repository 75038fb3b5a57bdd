package com.evnovo.hq.m_stock.net

/**
 * Function form of apiStockService.
 */
fun getApiStockService(): StockNetApi = apiStockService
