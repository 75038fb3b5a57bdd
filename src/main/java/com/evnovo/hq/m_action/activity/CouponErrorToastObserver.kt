/*
 * Shows the error message of a failed request's AppException in a toast and changes no screen
 * state.
 */
package com.evnovo.hq.m_action.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

object CouponErrorToastObserver : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }

}
