/*
 * Shows one store order, fetched by the id passed in the launching Intent, and lets the user pay
 * for it while it still awaits payment. initData asks GoodsOrderViewModel for the detail, and the
 * observer in createObserver fills the views and picks which sections to show from the order
 * status. Payment goes through PayViewModel; its result either goes to WxPay or runs the Alipay
 * SDK in a coroutine. An app-level order-pay signal closes this screen and opens PayResultActivity
 * with the outcome and the order id.
 */
package com.evnovo.hq.m_stock.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.getpayWay
import com.evnovo.hq.m_stock.adapter.OrderDetailsProductAdapter
import com.evnovo.hq.m_stock.data.OrderDetailsData
import com.evnovo.hq.m_stock.data.StoreGoods
import com.evnovo.hq.m_stock.vm.GoodsOrderViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.PayResult
import kotlinx.android.synthetic.main.activity_stock_order_details.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class OrderDetailsActivity : BaseVmActivity<GoodsOrderViewModel>(R.layout.activity_stock_order_details) {
    /**
     * Read from the "orderId" extra and 0 when it is absent; reused for the detail request, both
     * orderPay calls and the result screen.
     */
    var orderId: Int = 0
    private var productAdapter: OrderDetailsProductAdapter = OrderDetailsProductAdapter(R.layout.item_order_details_producet)
    /**
     * Rebuilt with exactly one StoreGoods on each detail result; the pay buttons write the remark
     * into element 0, which works because the click listener is only set inside that same result
     * callback.
     */
    var storeGoodsList:ArrayList<StoreGoods> = ArrayList()
    /**
     * Starts at 2 and is only ever set to 2 by the first pay button; the second button passes 1 to
     * orderPay directly instead.
     */
    private var payType = 2
    /**
     * Created on first use in createObserver, scoped to this activity.
     */
    private val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }
    override fun initView() {
        setTitleName("订单详情")
        order_deatils_list.layoutManager = LinearLayoutManager(this)
        order_deatils_list.adapter = productAdapter
    }

    override fun initData() {
        orderId = intent.getIntExtra("orderId", 0)
        mViewModel.getOrderDetail(orderId)
    }

    override fun createObserver() {
        mViewModel.orderDetailsResult.observe(this, Observer {
            parseState(
                this, it, { bean ->
                    if (bean.couponUseStatus==1){
                        order_detail_shop_coupon.visibility = View.VISIBLE
                        order_detail_shop_coupon_tv.text = "- ¥ "+bean.couponAmount
                    }
                    val storeGoods = StoreGoods(
                        bean.storeAddress, bean.orderGoodList, bean.storeId,
                        bean.storeName
                    )
                    storeGoodsList.clear()
                    storeGoodsList.add(storeGoods)
                    productAdapter.addData(bean.orderGoodList)
                    order_detail_shopname.text = bean.storeName
                    order_detail_shopplace.text = "店铺地址:${bean.storeAddress}"

                    // The displayed total adds back the coupon, e.g. actualAmount 45 and
                    // couponAmount 5 show "¥ 50".
                    order_detail_shop_priceAll.text = "¥ "+(bean.actualAmount+bean.couponAmount)
                    if (bean.pickupCode != null) {
                        order_detail_code.visibility = View.VISIBLE
                        order_detail_code.text = "取货码：${bean.pickupCode}"
                    }
                    order_detail_shop_pricePay.text = "¥ "+bean.actualAmount.toString()
                    order_detail_shop_pricePay2.text = "¥ "+bean.actualAmount.toString()
                    // The remark is read-only by default; only the awaiting-payment branch enables
                    // it, so the user can edit it before paying.
                    order_remark.setText(if (bean.remark.isNullOrEmpty()) "无" else bean.remark)
                    order_remark.isEnabled = false
                    // Cleared first, so only status 0 shows the cancelled label.
                    stock_order_details_cancle.text = ""
                    // 0: cancelled, 10: awaiting payment, 20: awaiting pickup, 50: completed
                    when (bean.orderStatus) {
                        0 -> {
                            stock_order_details_cancle.text = "已取消"
                        }
                        10 -> {
                            order_remark.isEnabled = true
                            topay_layout.visibility = View.VISIBLE
                            // Opens a centered popup with two choices; each writes the current
                            // remark into the order, then calls orderPay with the order id and a
                            // pay type of 2 or 1.
                            order_submit.setOnClickListener {
                                QuickPopupBuilder.with(this)
                                    .contentView(R.layout.popup_paytype)
                                    .config(
                                        QuickPopupConfig()
                                            .gravity(Gravity.CENTER)
                                            .withClick(R.id.pay_type_wx, {
                                                payType = 2
                                                storeGoodsList[0].remark = order_remark.toText()
                                                payViewModel.orderPay(orderId, 0, payType, 1)
                                            }, true)
                                            .withClick(R.id.pay_type_alipay, {
                                                storeGoodsList[0].remark = order_remark.toText()
                                                payViewModel.orderPay(orderId, 0, 1, 1)
                                            }, true)
                                    )
                                    .show()
                            }
                        }
                        20 -> {
                            stock_order_details_status.text = "待取货"
                            // Statuses 20 and 50 both reveal pay method, order number and pay
                            // time; 50 also forces the pickup-code row visible.
                            setdatasss(bean)
                        }
                        50 -> {
                            stock_order_details_status.text = "已完成"
                            setdatasss(bean)
                            order_detail_code.visibility = View.VISIBLE
                        }
                    }
                }, {
                    ToastUtils.show(it.errorMsg)
                }
            )
        })
        payViewModel.payResult.observe(this, Observer {
            parseState(this, it, {
                // A non-null wxPay picks that path; otherwise the response is read as an Alipay
                // order string.
                if (it.wxPay != null) {
                    payViewModel.WxPay(it)
                } else {
                    // PayTask.payV2 blocks while the Alipay flow runs, so it is called from a
                    // coroutine rather than the main thread.
                    GlobalScope.launch {
                        val payResult =
                            PayTask(this@OrderDetailsActivity).payV2(it.aliPay.payUrl.toString(), true);
                        val resultStatus = PayResult(payResult).resultStatus;

                        // Only the result status "9000" is shown as success; any other code shows
                        // the failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.show("支付成功")
                        } else {
                            ToastUtils.show("支付失败")
                        }
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        // The emitted value is the success flag; this screen finishes before PayResultActivity
        // starts with that flag and the order id.
        mAppModel.isOrderPay().observeInActivity(this) {
            finish()
            val intent = Intent(this, PayResultActivity::class.java)
            startActivity(
                intent.putExtra("isSuccess", it)
                    .putExtra("orderId", orderId)
            )
        }
    }

    /**
     * Shows the payment section for paid orders, turning the numeric payWay into text through
     * getpayWay.
     */
    fun setdatasss(bean: OrderDetailsData) {
        payWay.visibility = View.VISIBLE
        payWay.text = getpayWay(bean.payWay)
        order_info_layout.visibility = View.VISIBLE
        stock_order_details_no.text = "订单编号：${bean.orderNo}"
        stock_order_details_paytime.text = "支付时间：${bean.payTime}"
    }
}
