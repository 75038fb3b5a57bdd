/*
 * Turns any AppException it receives into a toast of its error message, with no other effect.
 */
package com.evnovo.hq.m_action.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

object ErrorToastObserver : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }

}
