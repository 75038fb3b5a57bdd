/*
 * Shows the errorMsg of the AppException it receives as a toast, for payment failures.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 支付错误
 */
internal object PayErrorToast : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }
}
