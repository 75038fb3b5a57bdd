/*
 * Creates the QuadNetApi proxy once, on first use, from the shared QuAdNetApiService.
 */
@file:JvmName("QuAdNetApiServiceKt")

package com.evnovo.hq.m_login.net

import com.evnovo.hq.quad.net.QuadNetApi

val apiQuadService: QuadNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    QuAdNetApiService.INSTANCE.getApi(QuadNetApi::class.java)
}
