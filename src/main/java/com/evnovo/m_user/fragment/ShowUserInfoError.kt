/*
 * Error callback for the user info request that shows the exception's errorMsg as a toast.
 */
package com.evnovo.m_user.fragment

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * 获取个人信息失败
 */
object ShowUserInfoError :
    (AppException) -> Unit {
    override operator fun invoke(it: AppException) {
        //请求失败
        ToastUtils.show(it.errorMsg)
    }
}
