/*
 * Shows an exception's error message as a toast, wherever an AppException-to-Unit function is
 * expected.
 */
package com.evnovo.hq.m_shop.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

internal object ApplyEnterErrorToast : Function1<AppException, Unit> {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }
}
