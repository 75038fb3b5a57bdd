/*
 * Top-level accessor that creates the TreeBookApi implementation once, on first use, under a lock.
 */
@file:JvmName("TreeBookApiServiceKt")

package com.xh.m_treebook.net

val apiTreeBookService: TreeBookApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    TreeBookApiService.INSTANCE.getApi(TreeBookApi::class.java)
}
