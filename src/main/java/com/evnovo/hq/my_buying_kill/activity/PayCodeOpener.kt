/*
 * Opens the payment link in PayData.payCode with an ACTION_VIEW Intent and closes the activity; a
 * null payCode does nothing.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.net.Uri
import com.hjq.toast.ToastUtils
import com.evnovo.lib_net.data.PayData

/**
 * 开启应用
 */
internal class PayCodeOpener(private val activity: KillDetailsActivity) : (PayData) -> Unit {
    override fun invoke(payData: com.evnovo.lib_net.data.PayData) {
        if (payData?.payCode != null) {
            try {
                val intent = Intent()
                // 为Intent设置Action和URI
                intent.apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(payData?.payCode)
                }
                // 打开支付链接
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                ToastUtils.show("您尚未安装支付宝")
            }
        }
    }
}
