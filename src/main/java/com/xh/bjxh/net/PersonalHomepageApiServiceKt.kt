/*
 * Exposes the PersonalHomepageApi proxy, built once from the shared service singleton on first
 * access.
 */
@file:JvmName("PersonalHomepageApiServiceKt")

package com.xh.bjxh.net

// 延迟创建接口实例
val  apiPersonalHomepageService:PersonalHomepageApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
    PersonalHomepageApiService.INSTANCE.getApi(PersonalHomepageApi::class.java)
}
