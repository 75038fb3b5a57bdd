/*
 * Error callback for order payment that shows the exception's errorMsg as a toast.
 */
package com.evnovo.m_user.fragment

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 下单支付失败提醒
 */
object ShowPayError :
    (AppException) -> Unit {
    override operator fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}
