package com.evnovo.lib_net

/**
 * Function form of apiService.
 */
fun getApiService(): NetApi = apiService
