/*
 * Exposes the 趣点 API proxy, created once from the shared service instance on first access.
 */
@file:JvmName("InterestingPointApiServiceKt")

package com.galrarix.hq.m_interestingpoint.net

/**
 * 趣点业务接口实例
 */
val apiInterestingPointService: InterestingPointApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    InterestingPointApiService.INSTANCE.getApi(InterestingPointApi::class.java)
}
