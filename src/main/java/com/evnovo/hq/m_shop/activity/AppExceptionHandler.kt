/*
 * Implements an AppException handler as a function object whose invoke does nothing.
 */
package com.evnovo.hq.m_shop.activity

import com.evnovo.lib_basic.net.AppException

object AppExceptionHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
