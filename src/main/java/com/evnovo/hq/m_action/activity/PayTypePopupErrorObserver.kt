/*
 * Accepts an AppException and ignores it, so this failure shows nothing to the user.
 */
package com.evnovo.hq.m_action.activity

import com.evnovo.lib_basic.net.AppException

object PayTypePopupErrorObserver : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
    }

}
