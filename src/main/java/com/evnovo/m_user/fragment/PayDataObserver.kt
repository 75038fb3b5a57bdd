/*
 * Handles a PayData result: when wxPay is present it goes to the view model's WxPay, otherwise
 * PayDataLaunchBlock runs in a GlobalScope coroutine.
 */
package com.evnovo.m_user.fragment

import com.evnovo.lib_net.data.PayData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 支付数据回调：有微信支付信息时调起微信支付，否则在协程中处理
 */
internal class PayDataObserver(private val fragment: UpdateMyFragment) : (PayData) -> Unit{
    override fun invoke(it: PayData) {
        if (null != it.wxPay) {//微信支付
            fragment.mViewModel.WxPay(it)
        } else {
            GlobalScope.launch(block = PayDataLaunchBlock(fragment, it))
        }
    }

}
