/*
 * Exposes an AgentShopApi built lazily, under a lock, from the AgentShopApiService singleton.
 */
@file:JvmName("AgentShopApiServiceKt")

package com.galrarix.m_tshop.net

import kotlin.LazyThreadSafetyMode

val agentShopApiService:AgentShopApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
    AgentShopApiService.INSTANCE.getApi(AgentShopApi::class.java)
}
