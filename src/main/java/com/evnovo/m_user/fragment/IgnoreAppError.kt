/*
 * Error callback for the home data request that drops every failure silently.
 */
package com.evnovo.m_user.fragment

import com.evnovo.lib_basic.net.AppException

/**
 * 忽略首页数据请求错误
 */
object IgnoreAppError :
    (AppException) -> Unit {
    override operator fun invoke(p1: AppException) {
        //忽略一切错误
    }
}
