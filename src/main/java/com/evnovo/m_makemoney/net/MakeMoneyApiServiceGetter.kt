package com.evnovo.m_makemoney.net

/**
 * Function form of apiWorkService.
 */
fun getApiWorkService(): MakeMoneyApi = apiWorkService
