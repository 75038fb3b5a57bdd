/*
 * Shows an order from the "bean" intent extra and pays for it through PayViewModel. The pay
 * response arrives in payResult and is handed to WxPay. The shared isOrderPay flag closes the
 * screen once it turns true.
 */
package com.evnovo.hq.m_action.activity

import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import kotlinx.android.synthetic.main.activity_orderpay.*

class OrderPayActivity:BaseVmActivity<PayViewModel>(R.layout.activity_orderpay){

    var couponData:ItemCouponData? = null

    override fun initView() {
        setTitleName("订单支付")
        intent.let {
            // A missing extra leaves couponData null, so no text is filled in and the pay button
            // does nothing.
            couponData = it.getSerializableExtra("bean") as ItemCouponData?
            couponData?.let { it ->
                addcoupon_orderinfo.text = "订单编号：${it.orderNo}\n" +
                        "活动名称：${it.couponName}\n" +
                        "活动名额：${it.couponCount}\n" +
                        "活动时间：${it.couponBeginDate} 至 ${it.couponEndDate}"

                addcoupon_orderprice.text = "¥ ${it.actualAmount}"
            }

        }
        addcoupon_pay.setOnClickListener {
            couponData?.let {
                mViewModel.orderPay(it.couponId,it.orderPayId,2,3)
            }
        }
    }

    override fun createObserver() {
        mViewModel.payResult.observe(this){
            parseState(it, {
                // If the payment cannot be launched, false is posted to the shared flag, and this
                // screen stays open.
                if(!mViewModel.WxPay(it)){
                    ToastUtils.show("调起支付失败")
                    mAppModel.isOrderPay().postValue(false)
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        }

        // Only a true value finishes the screen; false leaves it open so the user can retry.
        mAppModel.isOrderPay().observeInActivity(this){
            if (it){
                finish()
            }
        }
    }

    override fun initData() {

    }
}
