/*
 * Loads one store order by the "orderId" extra and renders its buyer, goods, status, payment,
 * pickup code and coupon amounts. initData asks the view model for the details, and the
 * orderDetailsResult observer fills the views and stores the phone number and pickup code. When
 * opened with "isQuHuo" true, a submit button sends the stored pickup code to confirmPickup. A
 * successful submitResult reloads the details and posts a flag on the app model.
 */
package com.evnovo.hq.m_shop.activity

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.adapter.ShopOrderGoodsAdapter
import com.evnovo.hq.m_shop.vm.StoreOrderViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import kotlinx.android.synthetic.main.activity_shop_opder_details.*

class ShopOrderDetailsActivity : BaseVmActivity<StoreOrderViewModel>(R.layout.activity_shop_opder_details) {


    // Built once in initView. Its message is replaced on each detail load so it always shows the
    // latest number.
    lateinit var dialog: AlertDialog.Builder

    var shopOrderGoodsAdapter = ShopOrderGoodsAdapter(
        dp2px(3f),
        dp2px(66f), R.layout.item_shop_order_goods
    )


    var orderId = 0
    // Assigned only when details arrive. The call icon's listener is installed after this
    // assignment, so the dialog cannot read it earlier.
    lateinit var phone: String
    var isQuHuo = false
    // Holds the code from the latest details. While it is null, tapping submit does nothing.
    var pickupCode: String? = null
    override fun initView() {
        setTitleName("订单详情")
        dialog = AlertDialog.Builder(this).apply {
            setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
            setPositiveButton("拨打") { dialog, which ->
                if (phone.isNotEmpty())
                    callPhone(this@ShopOrderDetailsActivity, phone)
                dialog.dismiss()
            }
        }
        // Falls back to 0 when the extra is absent, and 0 is still sent to getStoreOrderDetail.
        orderId = intent.getIntExtra("orderId", 0)
        isQuHuo = intent.getBooleanExtra("isQuHuo", false)
        //设置布局管理器
        shop_order_details_recyclerview.layoutManager = LinearLayoutManager(this)
        //设置适配器
        shop_order_details_recyclerview.adapter = shopOrderGoodsAdapter
        // The submit button is only shown and wired in pickup mode. Otherwise it keeps its layout
        // visibility.
        if (isQuHuo) {
            shop_order_details_submit.visibility = View.VISIBLE
            shop_order_details_submit.setOnClickListener {
                pickupCode?.let {
                    mViewModel.confirmPickup(it)
                }
            }
        }
    }

    override fun initData() {
        mViewModel.getStoreOrderDetail(orderId)
    }

    override fun createObserver() {
        // Only a true result counts as success. Calling initData fetches the details again, so the
        // displayed status reflects the pickup.
        mViewModel.submitResult.observe(this) {
            parseState(it, {
                if (it) {
                    ToastUtils.show("确认收货成功")
                    initData()
                    // 发送消息 修改列表
                    mAppModel.isConfirmPickup().postValue(true)
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.orderDetailsResult.observe(this) {
            parseState(it, { detailsBean ->
                //用户基本信息
                shop_order_details_content.text =
                    "用  户  名：${detailsBean.trueName}\n联系方式：${detailsBean.mobile}"
                // Clears the goods before adding, so reloading after a pickup replaces the rows
                // instead of appending duplicates.
                shopOrderGoodsAdapter.data.clear()
                shopOrderGoodsAdapter.addData(detailsBean.orderGoodList)
                //订单详情
                val infoView = shop_order_details_info
                var status = ""
                // Any code not listed here leaves status empty. For example, 30 shows a blank
                // status.
                when (detailsBean.orderStatus) {
                    0 -> {
                        status = "已取消"
                    }
                    10 -> {
                        status = "待付款"
                    }
                    20 -> {
                        status = "待取货"
                    }
                    40 -> {
                        status = "已取货"
                    }
                    50 -> {
                        status = "已完成"
                    }
                }
                var payWayString = ""
                // A payWay outside 0 to 2 leaves the payment line blank.
                when (detailsBean.payWay) {
                    0 -> {
                        payWayString = "余额支付"
                    }
                    1 -> {
                        payWayString = "支付宝"
                    }
                    2 -> {
                        payWayString = "微信"
                    }
                }
                infoView.text = "订  单  号：${detailsBean.orderNo}" +
                        "\n订单状态：${status}" +
                        "\n支付方式：${payWayString}" +
                        "\n下单时间：${detailsBean.addTime}" +
                        "\n取  货  码：${detailsBean.pickupCode ?: ""}"
                // Saved for the submit button, which reads it when tapped.
                pickupCode = detailsBean.pickupCode
                // The coupon block appears only when couponUseStatus is 1, showing the discount as
                // a negative amount and the actual amount paid.
                if (detailsBean.couponUseStatus == 1) {
                    findViewById<RelativeLayout>(R.id.shop_order_details_coupon_layout).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.shop_order_details_price1).text =
                        "-¥ ${detailsBean.couponAmount}"
                    findViewById<TextView>(R.id.shop_order_details_price2).text =
                        "¥ ${detailsBean.actualAmount}"
                }
                phone = detailsBean.mobile
                dialog.setMessage("拨打 ${detailsBean.mobile}")
                val view = findViewById<ImageView>(R.id.shop_order_details_call)
                // Each load sets a new listener, which replaces the previous one on the same view.
                view.setOnClickListener {
                    dialog.show()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }


}
