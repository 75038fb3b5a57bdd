/*
 * Shows the errorMsg of a failed new-member status request as a toast.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 获取是否是新会员 错误提示
 */
internal object NewUserStatusErrorToast : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }
}
