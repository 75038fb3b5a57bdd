/*
 * Shows a centered popup for choosing how to pay a positive payment id. Each of its two buttons
 * calls orderPay for that id with the chosen method code, and the true passed with each listener
 * closes the popup on tap.
 */
package com.evnovo.m_user.fragment

import android.view.Gravity

import com.evnovo.m_user.R
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 选择支付方式弹窗
 */
class PayTypePopupHandler( private val owner: UpdateMyFragment) :
    (Int) -> Unit {
    override fun invoke(element: Int) {
        // A payment id of zero or below shows nothing.
        if (element > 0) {
            QuickPopupBuilder.with(owner)
                .contentView(R.layout.popup_paytype)//显示的View id
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.pay_type_wx, {
                            owner.mViewModel.orderPay(
                                0,
                                element,//支付id
                                2,//支付方式 微信
                                12
                            )
                        }, true)
                        .withClick(R.id.pay_type_alipay, {
                            // Same call as the WeChat button except the method code, which is 1
                            // here against 2 there.
                            owner.mViewModel.orderPay(
                                0,
                                element,//支付id
                                1,//支付方式 支付宝
                                12
                            )
                        }, true)
                )//设置 QuickPopupConfig
                .show()
        }
    }
}
