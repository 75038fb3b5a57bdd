/*
 * Shows an order confirmation screen: it asks the view model to price the goods described by the
 * launching intent, lists the returned store goods, computes the total and the coupon discount,
 * and lets the user pick a coupon in another screen. Tapping submit opens a payment-type popup
 * whose choices send the current goods list and coupon id to submitOrder. A successful submission
 * is handed to PayViewModel.orderPay, whose result starts either WeChat payment or an Alipay task.
 * The prices on screen are always recomputed from priceAll and couponPrice, so priceAll must be
 * set before any coupon is applied.
 */
package com.evnovo.hq.m_stock.activity

import android.app.Activity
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
import com.evnovo.hq.m_stock.adapter.StockOrderSubmitAdapter
import com.evnovo.hq.m_stock.data.ItemCoupon
import com.evnovo.hq.m_stock.data.StoreGoods
import com.evnovo.hq.m_stock.vm.GoodsOrderViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import kotlinx.android.synthetic.main.activity_stock_order_confirm.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class OrderSubmitActivity : BaseVmActivity<GoodsOrderViewModel>(R.layout.activity_stock_order_confirm) {
    /**
     * Null means no coupon is sent with the order; only setCoupon assigns it.
     */
    private var couponId: Int? = null
    var priceAll: Double = 0.0
    private var couponPrice: Double = 0.0
    private var orderSubmitAdapter: StockOrderSubmitAdapter = StockOrderSubmitAdapter(R.layout.item_order_submit)
    /**
     * Holds the goods from the latest buyNow result; it is both the list shown by the adapter and
     * the list submitted with the order.
     */
    private var storeGoodsList = arrayListOf<StoreGoods>()
    private val payViewModel: PayViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }
    var type = 1
    var storeGoodsId: Int? = null
    var amount: Int? = null
    var storeOrderJson: String? = null
    /**
     * Payment type passed to orderPay; it starts at 2 and the WeChat choice sets it to 2 again.
     */
    private var payType = 2
    override fun initView() {
        setTitleName("确认订单")
        order_submit.setOnClickListener {
            //弹出支付方式选择
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_paytype)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.pay_type_wx, {
                            payType = 2
                            mViewModel.submitOrder(storeGoodsList,couponId)
                        }, true)
                        .withClick(R.id.pay_type_alipay, {
                            mViewModel.submitOrder(storeGoodsList,couponId)

                        }, true)
                ).show()

        }
        order_submit_list.layoutManager = LinearLayoutManager(this)
        order_submit_list.adapter = orderSubmitAdapter
        type = intent.getIntExtra("type", 1)
        amount = intent.getIntExtra("amount", 0)
        storeGoodsId = intent.getIntExtra("storeGoodsId", 0)
        storeOrderJson = intent.getStringExtra("storeOrderJson")
        // A missing extra reads as 0, and both 0 values are turned into null, so buyNow receives
        // null rather than 0.
        if (amount == 0) {
            amount = null
        }
        if (storeGoodsId == 0) {
            storeGoodsId = null
        }
    }

    override fun initData() {
        mViewModel.buyNow(type,storeGoodsId,amount, storeOrderJson)
    }

    override fun createObserver() {
        // After a login succeeds, the order is priced again.
        mAppModel.isLoginSuccess.observeInActivity(this, Observer {
            if (it) {
                initData()
            }
        })
        // Any posted value closes the screen, whatever it holds.
        mAppModel.isOrderPay.observeInActivity(this, Observer {
            finish()
        })
        payViewModel.payResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A non-null wxPay selects WeChat payment; otherwise the aliPay payUrl is used.
                if (it.wxPay != null) {
                    //微信支付
                    payViewModel.WxPay(it)
                } else {
                    //支付宝支付
                    GlobalScope.launch {
                        // payV2 blocks until the Alipay flow ends, so it runs in a coroutine
                        // rather than in the observer callback.
                        val result: Map<String, String> =
                            PayTask(this@OrderSubmitActivity).payV2(it.aliPay.payUrl.toString(), true)
                        val payResult: PayResult = PayResult(result)
                        val resultStatus: String = payResult.getResultStatus()
                        // Only status 9000 closes the screen as a success; any other status just
                        // shows a failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish()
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

        mViewModel.buyNowResult.observe(this, {
            parseState(it, {
                // The total is reset before summing so that a repeated buyNow result does not add
                // to the old total. For example, goods at vipPrice 10.0 × 2 and 5.0 × 1 give 25.0.
                priceAll = 0.0
                for (i in it.storeGoodsList) {
                    for (j in i.goodsList) {
                        priceAll += j.vipPrice * j.amount
                    }
                }
                order_detail_shop_priceAll.text = "¥ $priceAll"
                order_detail_shop_coupon_tv.text = "- ¥ $couponPrice"
                order_detail_shop_pricecoupon2.text = "（已优惠${couponPrice}）"
                order_detail_shop_pricePay.text = "¥ ${priceAll - couponPrice}"
                order_detail_shop_pricePay2.text = "¥ ${priceAll - couponPrice}"
                // setCoupon runs after priceAll is set because percentage coupons are derived from
                // it; the coupon click is wired only when maxCouppon is present.
                it.maxCouppon?.let { it1 -> setCoupon(it1)

                    //选择优惠券
                    order_detail_shop_coupon.setOnClickListener { _ ->
                        val intent = Intent(this, CouponSelectActivity::class.java)
                        intent.putParcelableArrayListExtra("list", it.coupponShowList)
                        // Request code 111 is matched in onActivityResult.
                        startActivityForResult(intent, 111)
                    }
                }
                storeGoodsList.clear()
                storeGoodsList.addAll(it.storeGoodsList)
                orderSubmitAdapter.setList(storeGoodsList)
                // The coupon row is shown only when at least one coupon is listed.
                if(it.coupponShowList.size>0){
                    //有可用优惠券
                    order_detail_shop_coupon.visibility= View.VISIBLE
                }else{
                    order_detail_shop_coupon.visibility= View.GONE
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        mViewModel.submitResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // The submit result is passed on as the order to pay, together with the chosen
                // payType; observers of isSubmitOrder are told an order was made.
                payViewModel.orderPay(0,it,payType,1)
                mAppModel.isSubmitOrder.postValue(true)
            }, {
                ToastUtils.show(it.errorMsg)
            }
            )
        })
    }

    private fun setCoupon(it: ItemCoupon?) {
        // A null coupon leaves couponId, couponPrice and the labels unchanged.
        if (it != null) {
            couponId=it.couponId
            couponPrice = it.couponAmount
            // Form 1 is a fixed amount off. Form 2 treats couponAmount as the fraction paid:
            // priceAll 200.0 with couponAmount 0.9 gives 200 × (100 − 90) / 100 = 20.0 off. Any
            // other form gives no discount, though couponId stays set.
            couponPrice = when (it.couponForm) {
                1 -> {
                    it.couponAmount
                }
                2 -> {
                    priceAll * (100 - it.couponAmount * 100) / 100
                }
                else -> {
                    0.0
                }
            }
            order_detail_shop_coupon_tv.text = "- ¥ $couponPrice"
            order_detail_shop_pricecoupon2.text = "（已优惠${couponPrice}）"
            order_detail_shop_pricePay.text = "¥ ${priceAll - couponPrice}"
            order_detail_shop_pricePay2.text = "¥ ${priceAll - couponPrice}"
        }
    }

    /**
     * 选择优惠券id返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is used only for request 111 with RESULT_OK and non-null data; the chosen
        // coupon comes back in the item extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 111&&data!=null) {
            setCoupon(data.getParcelableExtra("item"))
        }
    }

}
