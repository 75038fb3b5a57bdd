/*
 * Exposes a process-wide RingToneNetApi proxy obtained from the singleton service. JvmName makes
 * Java callers reach it through RingToneNetApiServiceKt.
 */
@file:JvmName("RingToneNetApiServiceKt")

package com.evnovo.xhhq.m_ringtone.net

import kotlin.LazyThreadSafetyMode

/**
 * getApi runs on the first read only; every later read returns the same proxy.
 */
val apiRingToneNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    RingToneNetApiService.INSTANCE.getApi(RingToneNetApi::class.java)
}
