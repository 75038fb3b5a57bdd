/*
 * Requests an SMS code and shows a toast: a confirmation on status 1, otherwise the server's
 * message.
 */
package com.evnovo.m_makemoney.vm

import com.hjq.toast.ToastUtils
import com.evnovo.lib_net.apiService

//手机验证码获取方法
suspend fun getCodeMsg(phone:String,templateType:String){
    val data=apiService.getMsgCode(
        phone,templateType
    )
    if (data.status==1)
        ToastUtils.show("验证码已发送")
    else
        ToastUtils.show(data.message)
}
