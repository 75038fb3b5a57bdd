/*
 * Exposes apiPermissionsService, built once from the shared service's getApi on first access and
 * then reused.
 */
@file:JvmName("PermissionsNetApiServiceKt")

package com.xh.hq.m_rights_management.net

val apiPermissionsService: PermissionsNetApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    PermissionsNetApiService.INSTANCE.getApi(PermissionsNetApi::class.java)
}
