package com.evnovo.hq.m_action.net

/**
 * Function form of apiActionService.
 */
fun getApiActionService(): ActionNetApi = apiActionService
