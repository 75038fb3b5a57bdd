/*
 * Keeps a single BaseNetApi subclass instance as INSTANCE, created lazily under synchronization on
 * first access.
 */
package com.xh.hq.m_rights_management.net

import com.evnovo.lib_net.BaseNetApi

class PermissionsNetApiService : BaseNetApi() {

    companion object {
        val INSTANCE: PermissionsNetApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PermissionsNetApiService()
        }
    }
}
