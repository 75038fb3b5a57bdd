/*
 * Builds revenueApi once, on first use, from RevenueApiService.INSTANCE.
 */
@file:JvmName("RevenueApiServiceKt")

package com.renlenia.hq.m_revenue_all.net

val revenueApi: RevenueApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    RevenueApiService.INSTANCE.getApi(RevenueApi::class.java)
}
