/*
 * Shows the error message carried by a failed request's AppException as a toast.
 */
package com.evnovo.m_user.fragment

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 请求失败时提示错误信息
 */
@Suppress("INACCESSIBLE_TYPE")
internal object AppExceptionToast: Function1<AppException,Unit> {

    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }

}
