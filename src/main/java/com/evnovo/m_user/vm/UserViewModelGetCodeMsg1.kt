/*
 * Requests a verification code for a phone number and template type, then shows a toast: a sent
 * notice when status is 1, otherwise the server's message.
 */
package com.evnovo.m_user.vm

import com.hjq.toast.ToastUtils
import com.evnovo.lib_net.apiService

suspend fun UserViewModel.getCodeMsg1(
    phone: String,
    templateType:String
){
    val result = apiService.getMsgCode(phone,templateType)
    if (result.status == 1) {
        ToastUtils.show("验证码已发送")
    } else {
        ToastUtils.show(result.message)
    }
}
