/*
 * Error callback for the income summary request that drops every failure silently.
 */
package com.evnovo.m_user.fragment

import com.evnovo.lib_basic.net.AppException

/**
 * 我的收益-汇总-错误忽略
 */
object IgnoreIncomeAppError :
    (AppException) -> Unit {
    override operator fun invoke(p1: AppException) {
        //忽略一切错误
    }
}
