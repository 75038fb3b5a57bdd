/*
 * Builds the MsgNetApi proxy once, on first use, from the shared service.
 */
@file:JvmName("MsgNetApiServiceKt")

package com.evnovo.xhhq.m_message.net

import kotlin.LazyThreadSafetyMode

val apiMsgNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MsgNetApiService.INSTANCE.getApi(MsgNetApi::class.java) }
