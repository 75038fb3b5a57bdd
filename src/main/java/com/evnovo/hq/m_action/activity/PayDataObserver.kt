/*
 * Finishes a payment from server pay data. When WeChat data is present it goes to the pay view
 * model; otherwise the Alipay order string is paid through the Alipay SDK. Only Alipay status 9000
 * refreshes the screen's coupon details and toasts success, and any other status toasts failure.
 */
package com.evnovo.hq.m_action.activity

import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_net.data.PayData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.text.TextUtils

class PayDataObserver(private val activity: FoodListDetailsActivity) : (PayData) -> Unit {
    override fun invoke(payData: PayData) {
        if (payData.wxPay != null) {
            activity.payViewModel.WxPay(payData)
        } else {
            // payV2 blocks until the Alipay flow returns, so it runs in a coroutine instead of on
            // the caller's thread.
            GlobalScope.launch {
                val payResult = PayResult(PayTask(activity).payV2(payData.aliPay.payUrl.toString(), true))
                val resultStatus = payResult.getResultStatus()
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.setRefresh(true)
                    activity. mViewModel.getCouponStoreDetail(activity.type)
                    ToastUtils.show("支付成功")
                } else {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }

}
