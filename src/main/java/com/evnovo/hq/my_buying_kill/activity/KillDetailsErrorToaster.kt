/*
 * Shows the error message carried by an AppException as a toast when used as an error callback.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 错误回调
 */
internal object KillDetailsErrorToaster : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }
}
