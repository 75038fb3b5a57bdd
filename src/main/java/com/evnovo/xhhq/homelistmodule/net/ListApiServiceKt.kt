/*
 * Builds the ListApi proxy once, from the shared service, under a lock on first access.
 */
@file:JvmName("ListApiServiceKt")

package com.evnovo.xhhq.homelistmodule.net

import kotlin.LazyThreadSafetyMode

val apiWorkService: ListApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ListApiService.INSTANCE.getApi(ListApi::class.java)
}
