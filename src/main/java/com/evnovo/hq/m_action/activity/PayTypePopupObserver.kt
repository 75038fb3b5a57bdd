/*
 * Opens a centered popup for choosing how to pay an order id. Each choice calls the pay view
 * model's orderPay with the same id, and the two choices differ only in the third argument.
 */
package com.evnovo.hq.m_action.activity

import android.view.Gravity
import android.view.View
import com.evnovo.hq.m_action.R
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class PayTypePopupObserver(private val activity: FoodListDetailsActivity) : (Int) -> Unit {
    override fun invoke(orderPayIdValue: Int) {
        val orderPayId = orderPayIdValue.toString().toInt()
        println(orderPayId)
        QuickPopupBuilder.with(activity.application)
            .contentView(R.layout.popup_paytype)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .withClick(R.id.pay_type_wx, View.OnClickListener {
                        // The WeChat button passes 2 as the third argument, and the trailing true
                        // closes the popup after the tap.
                        activity.payViewModel.orderPay(0, orderPayId, 2, 5)
                    }, true)
                    .withClick(R.id.pay_type_alipay, View.OnClickListener {
                        // The Alipay button passes 1 in the same position and also closes the
                        // popup.
                        activity.payViewModel.orderPay(0, orderPayId, 1, 5)
                    }, true)

            ).show()
    }

}
