/*
 * Lets the user pay for a finished exchange: a button opens a centred popup with two payment
 * choices, and each calls payViewModel.orderPay with the payId read from the launching intent. The
 * payResult that follows goes to payViewModel.WxPay when payInfo.wxPay is set, and to the Alipay
 * SDK otherwise. The shared mAppModel.isOrderPay flag also toasts and closes the screen. initData
 * must run before any popup click, because orderPay reads the payId field when the click happens.
 */
package com.evnovo.hq.m_action.activity

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ExchangeSuccessActivity:BaseVmActivity<CouponViewModel>(R.layout.activity_exchange_success) {

    /**
     * Created on first access, which happens in createObserver, and scoped to this activity.
     */
    val payViewModel: PayViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }

    /**
     * Set from the "payId" extra in initData, and -1 when that extra is absent.
     */
    private var payId = 0

    override fun initView() {
        setTitleName("兑换完成")

        findViewById<TextView>(R.id.sss_btn_ok).setOnClickListener {
            QuickPopupBuilder.with(applicationContext)
                .contentView(R.layout.popup_paytype)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.pay_type_wx,{
                            // Only the third argument differs between the two choices: 2 here and
                            // 1 for pay_type_alipay. The trailing true closes the popup after the
                            // click.
                            payViewModel.orderPay(0, payId, 2, 7)
                        },true)
                        .withClick(R.id.pay_type_alipay,{
                            payViewModel.orderPay(0, payId, 1, 7)
                        },true)
                ).show()
        }
    }

    override fun initData() {
        payId = intent.getIntExtra("payId",-1)

    }

    override fun createObserver() {
        payViewModel.payResult.observe(this, Observer { resultState ->
            parseState(resultState,{ payInfo ->
                if (payInfo.wxPay != null) {
                    // No toast or finish follows on this branch; the only other outcome handling
                    // in this activity is the isOrderPay observer below.
                    payViewModel.WxPay(payInfo)
                } else {
                    //支付宝
                    GlobalScope.launch {
                        // payV2 is called inside the launched coroutine, not directly on the
                        // observer's callback thread.
                        val result = PayTask(this@ExchangeSuccessActivity as Activity).payV2(payInfo.aliPay.payUrl.toString(), true)
                        // PayResult wraps the raw value returned by payV2 so that its status code
                        // can be compared as a string.
                        val payResult = PayResult(result)
                        val resultStatus = payResult.getResultStatus()
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish()
                            ToastUtils.show("支付成功")
                        } else {
                            ToastUtils.show("支付失败")
                        }
                    }
                }
            },{ error ->
                ToastUtils.show(error.errorMsg)
            })
        })


        // True toasts and closes the screen. False only toasts, so the user stays here and can
        // open the popup again.
        mAppModel.isOrderPay().observeInActivity(this, Observer {
            if (it) {
                ToastUtils.show("订单支付成功")
                finish()
            } else {
                ToastUtils.show("订单支付失败")
            }
        })

    }
}
