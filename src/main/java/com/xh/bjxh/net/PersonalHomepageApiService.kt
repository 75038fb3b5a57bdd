/*
 * Holds a single lazily built BaseNetApi instance that this feature's API is created from.
 */
package com.xh.bjxh.net

import com.evnovo.lib_net.BaseNetApi

class PersonalHomepageApiService:BaseNetApi() {
    companion object {
        val INSTANCE: PersonalHomepageApiService by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {  PersonalHomepageApiService() }
    }
}
