/*
 * Exposes apiActionService: one ActionNetApi, built on first use through
 * ActionNetApiService.INSTANCE.
 */
@file:JvmName("ActionNetApiServiceKt")

package com.evnovo.hq.m_action.net

import kotlin.LazyThreadSafetyMode

val apiActionService: ActionNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActionNetApiService.INSTANCE.getApi(ActionNetApi::class.java) }
