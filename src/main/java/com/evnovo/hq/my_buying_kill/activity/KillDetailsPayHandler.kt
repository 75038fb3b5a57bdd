/*
 * Starts payment for an order: a WeChat payload goes to the activity's payViewModel, and an Alipay
 * payload is paid through the Alipay SDK inside a coroutine. A PayData carrying neither payload
 * does nothing.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_net.data.PayData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 根据支付数据调起微信或支付宝支付
 */
internal class KillDetailsPayHandler(private val activity: KillDetailsActivity) : (PayData) -> Unit {
    override fun invoke(payData: PayData) {
        // 调起支付
        if (payData?.wxPay != null) {
            activity.payViewModel.WxPay(payData)
        } else if (payData?.aliPay != null) {
            GlobalScope.launch {
                val alipay = PayTask(activity)
                // The Alipay flow runs inside a GlobalScope coroutine, and its result map is
                // wrapped in PayResult to read resultStatus.
                val result: Map<String, String> = alipay.payV2("${payData.aliPay.payUrl}", true)
                val aliPayResult = PayResult(result)
                val resultStatus = aliPayResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功")
                    val intent = Intent()
                    // Success and failure both show a toast, set RESULT_OK with an empty Intent
                    // and finish the activity.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    ToastUtils.show("支付失败")
                    val intent = Intent()
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
