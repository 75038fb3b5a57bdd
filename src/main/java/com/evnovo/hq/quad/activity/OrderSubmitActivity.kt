/*
 * Shows one media order's details and starts its payment. initData fills the screen from an intent
 * extra whose class is chosen by the "type" extra, and it keeps either the order id or the order
 * pay id for the pay button. Tapping the button sends both ids through PayViewModel.
 * createObserver passes a successful payResult on to WxPay and shows the error message otherwise.
 * The order counts as paid only when the app model's isOrderPay reports true, which closes the
 * screen.
 */
package com.evnovo.hq.quad.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemHireMediaData
import com.evnovo.hq.quad.data.MediaOrderSubmitData
import com.evnovo.hq.quad.getMediaTypeText
import com.evnovo.hq.quad.vm.MediaListViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

class OrderSubmitActivity : BaseVmActivity<MediaListViewModel>(R.layout.activity_order_submit) {
    /**
     * Set only for type 2, so it stays 0 for a newly created order.
     */
    private var orderId = 0 //订单id
    /**
     * Set only for type 1, so it stays 0 for an order opened from an existing item.
     */
    private var orderPayId = 0 //订单支付id
    /**
     * Only displayed; the payment request below does not send it.
     */
    private var price = 0.0
    /**
     * Passed unchanged as the third argument of orderPay; nothing here reassigns it.
     */
    private var patType = 2

    val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }


    override fun initView() {
        setTitleName("订单支付")
        findViewById<TextView>(R.id.order_pay_btn).setOnClickListener {
            // The id that initData did not set goes out as 0.
            payViewModel.orderPay(orderId, orderPayId, patType, 2)
        }
    }

    override fun initData() {
        try {
            var orderNo = ""
            var mediaType = ""
            var mediaCount = ""
            var rentMonth = ""
            var closeShotImg = ""
            // A type other than 0, 1 or 2 matches no branch, so the views below show empty strings
            // and a price of 0.0.
            when (intent.getIntExtra("type", 0)) {
                //这比较次是新创建订单，需要传递新创建订单的数据过来
                1 -> {
                    val data = intent.getSerializableExtra("orderCreat") as MediaOrderSubmitData
                    orderPayId = data.orderPayId
                    price = data.actualAmount
                    closeShotImg = data.closeShotImg
                    orderNo = data.orderNo
                    mediaType = getMediaTypeText(data.mediaType)
                    mediaCount = data.mediaCount.toString()
                    // For example, rentMonth 3 is shown as "3个月".
                    rentMonth = data.rentMonth.toString() + "个月"
                }
                //传递订单Id过来
                2 -> {
                    val data = intent.getSerializableExtra("orderItem") as ItemHireMediaData
                    orderId = data.orderId
                    price = data.actualAmount
                    closeShotImg = data.closeShotImg
                    orderNo = data.orderNo
                    mediaType = getMediaTypeText(data.mediaType)
                    mediaCount = data.mediaCount.toString()
                    rentMonth = data.rentMonth.toString() + "个月"
                }
                0 -> {
                    ToastUtils.show("数据错误")
                    // finish does not return from this method, so the views below are still filled
                    // with empty values before the screen closes.
                    finish()
                }
            }
            ToolImageLoader.loadRadius(this, closeShotImg, 5, findViewById(R.id.order_pay_image))
            findViewById<TextView>(R.id.order_pay_text1).text = "订单编号：$orderNo"
            findViewById<TextView>(R.id.order_pay_text2).text = "媒体形式：$mediaType"
            findViewById<TextView>(R.id.order_pay_text3).text = "媒体数量：$mediaCount"
            findViewById<TextView>(R.id.order_pay_text4).text = "发布周期：$rentMonth"
            findViewById<TextView>(R.id.order_pay_price).text = "¥ $price"

        } catch (e: Exception) {
        }
    }


    override fun createObserver() {

        // LiveData delivers results only while this activity is at least started.
        payViewModel.payResult.observe(this, Observer {
            parseState(it, {
                //支付成功后去调用微信sdk
                payViewModel.WxPay(it)
            }, {
                ToastUtils.show(it.errorMsg)
            })

        })
        //支付成功后 订单状态会改变
        getMAppModel().isOrderPay().observeInActivity(this, {
            // On false the toast appears and the screen stays open, so the button can be tapped
            // again.
            if (it) {
                ToastUtils.show("订单支付成功")
                finish()
            } else ToastUtils.show("订单支付失败")
        })
    }
}
