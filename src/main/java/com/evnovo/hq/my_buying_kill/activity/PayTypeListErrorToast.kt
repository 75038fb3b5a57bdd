/*
 * Shows the errorMsg of the AppException it receives as a toast, with no other handling.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 显示错误信息
 */
internal object PayTypeListErrorToast : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }
}
