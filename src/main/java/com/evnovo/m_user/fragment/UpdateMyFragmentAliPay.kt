/*
 * Extension that pays an order through the Alipay SDK and reports the outcome. payV2 returns a
 * result map, PayResult reads its status from that map, and only a successful payment reloads the
 * user info.
 */
package com.evnovo.m_user.fragment

import android.text.TextUtils

import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_net.data.PayData

fun UpdateMyFragment.payWithAlipay(data: PayData) {
    val alipay = PayTask(requireActivity())
    //添加返回支付状态的reponse回调的信息
    var result: Map<String, String> = alipay.payV2(data.aliPay.payUrl.toString(), true)
    val alipayResult = PayResult(result)

    // 获取状态码
    val resultStatus = alipayResult.resultStatus

    // TextUtils.equals tolerates null, so a missing status takes the failure branch like any other
    // code.
    if (TextUtils.equals(resultStatus, "9000")) {
        //支付成功
        // 获取用户信息
        mViewModel.getUserInfo()
        ToastUtils.show("支付成功")
    } else {
        //支付失败
        ToastUtils.show("支付失败")
    }
}
