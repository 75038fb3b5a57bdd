/*
 * Lazily builds the WorkNetApi proxy once, from the shared service instance.
 */
package com.evnovo.hq.m_workbench.net

val apiWorkService: WorkNetApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    WorkNetApiService.INSTANCE.getApi(WorkNetApi::class.java) as WorkNetApi
}
