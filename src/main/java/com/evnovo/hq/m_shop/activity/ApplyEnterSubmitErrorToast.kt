/*
 * Shows a failed submit's error message as a toast, usable as an AppException-to-Unit function.
 */
package com.evnovo.hq.m_shop.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

internal object ApplyEnterSubmitErrorToast : Function1<AppException, Unit> {
    override fun invoke(exception: AppException) {
        ToastUtils.show(exception.errorMsg)
    }
}
