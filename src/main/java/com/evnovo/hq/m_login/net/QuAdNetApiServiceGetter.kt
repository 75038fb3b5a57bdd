package com.evnovo.hq.m_login.net

import com.evnovo.hq.quad.net.QuadNetApi

/**
 * Function form of apiQuadService.
 */
fun getApiQuadService(): QuadNetApi = apiQuadService
