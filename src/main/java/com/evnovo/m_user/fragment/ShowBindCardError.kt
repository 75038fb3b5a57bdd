/*
 * Error callback for card binding that shows the exception's errorMsg as a toast.
 */
package com.evnovo.m_user.fragment

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 实名绑卡错误
 */
object ShowBindCardError :
    (AppException) -> Unit {
    override operator fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}
