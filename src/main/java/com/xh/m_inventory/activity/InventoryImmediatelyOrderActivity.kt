/*
 * Screen for ordering one goods item right away. On start it fetches the goods details, the
 * default address and the bank-transfer dictionary, and each result fills part of the layout
 * through an observer in createObserver. The listeners and observers share addressId, counts,
 * mGoodsPrice and payWay, and these are read when the order is submitted. The submit result
 * branches on payWay: codes 1 and 2 request payment parameters through payViewModel, and code 5
 * opens the transfer certificate screen. Success is reported either by the Alipay SDK result
 * inside a coroutine or by the app-level isOrderPay flag.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.GoodsArehouseData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.getViewModel
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.NewBigCarNumberView
import kotlinx.android.synthetic.main.activity_inventory_immediately_order.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InventoryImmediatelyOrderActivity : BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_immediately_order) {
    /**
     * Stays 0 until the default address arrives or the user picks one in the address list, and is
     * submitted as it stands.
     */
    var addressId = 0
    /**
     * Unit price, set only when the goods details arrive; before that any total computed from it
     * is 0.
     */
    var mGoodsPrice = 0.00
    var mPerAddQuantity = 0
    /**
     * Starts at 1 and is replaced by the goods' lowestQuantity once the details load.
     */
    var counts = 1
    private val payViewModel: PayViewModel by lazy { getViewModel() }
    /**
     * Payment code set by the four checkboxes: 1 Alipay, 2 WeChat, 3 the 云闪付 option, 5 public
     * transfer. The default of 2 matches the WeChat choice.
     */
    var payWay = 2
    override fun initView() {
        setNewTitleName("立即下单")
        //库存变更
        order_goods_coupon_count.onCountChange = (object : NewBigCarNumberView.OnCountChange {
            override fun change(count: Int) {
                //变更购买总金额
                counts = count
                // Recomputes the total from the new count and the cached unit price, for example
                // count 3 at 12.5 shows "¥37.50".
                order_goods_tv_zjg.text = "¥${String.format("%.02f", counts * mGoodsPrice)}"
            }
        })

        //选择收货地址
        order_cl_cl.setOnClickListener {
            // All three address views open the list with request code 1, which onActivityResult
            // checks.
            startActivityForResult(Intent(this, InventoryAddressListActivity::class.java), 1)
        }
        order_tv_add_dz.setOnClickListener {
            startActivityForResult(Intent(this, InventoryAddressListActivity::class.java), 1)
        }
        order_img_fh.setOnClickListener {
            startActivityForResult(Intent(this, InventoryAddressListActivity::class.java), 1)
        }

        //对公转账
        order_pay_ll_dg_check.setOnClickListener {
            // The four payment listeners act as a radio group: each one clears the other three
            // boxes and checks its own.
            order_pay_ll_ysf_check.isChecked = false
            order_pay_ll_wx_check.isChecked = false
            order_pay_ll_zfb_check.isChecked = false
            order_pay_ll_dg_check.isChecked = true
            if (order_pay_ll_dg_check.isChecked) {
                // The bank account details panel is shown only for transfer; the other three
                // listeners hide it.
                order_pay_dg_llxx.visibility = View.VISIBLE
            } else {
                order_pay_dg_llxx.visibility = View.GONE
            }
            payWay = 5
        }

        //微信
        order_pay_ll_wx_check.setOnClickListener {
            order_pay_ll_ysf_check.isChecked = false
            order_pay_ll_wx_check.isChecked = true
            order_pay_ll_zfb_check.isChecked = false
            order_pay_ll_dg_check.isChecked = false
            order_pay_dg_llxx.visibility = View.GONE
            payWay = 2

        }
        //支付宝
        order_pay_ll_zfb_check.setOnClickListener {
            order_pay_ll_ysf_check.isChecked = false
            order_pay_ll_wx_check.isChecked = false
            order_pay_ll_zfb_check.isChecked = true
            order_pay_ll_dg_check.isChecked = false
            order_pay_dg_llxx.visibility = View.GONE
            payWay = 1
        }
        //云闪付
        order_pay_ll_ysf_check.setOnClickListener {
            order_pay_ll_ysf_check.isChecked = true
            order_pay_ll_wx_check.isChecked = false
            order_pay_ll_zfb_check.isChecked = false
            order_pay_ll_dg_check.isChecked = false
            order_pay_dg_llxx.visibility = View.GONE
            payWay = 3
        }

        //提交订单
        order_tv_add.setOnClickListener {
            showLoading("正在下单请等待...")
            // goodsId comes from the launching intent (0 if missing), and counts, addressId and
            // payWay hold whatever the listeners and observers last set.
            mViewModel.postSubmitOrder(addressId, intent.getIntExtra("goodsId", 0), counts, payWay)
        }

    }

    override fun initData() {
        // These three requests are independent, and their results are handled by the matching
        // observers below.
        mViewModel.postGoodExhibition(intent.getIntExtra("goodsId", 0));
        mViewModel.getDefaultAddress()
        mViewModel.getDictData()
    }

    override fun createObserver() {
        mViewModel.toDictData.observe(this, Observer { resultState ->
            parseState(resultState, { goods ->
                //解析页面数据
                if (goods.size > 0) {
                    for (data in goods) {
                        // Only these three labels fill the transfer panel; other labels are
                        // ignored, and an empty list leaves the texts unchanged.
                        when (data.dictLabel) {
                            "bank_name" -> {
                                order_pay_dg_tv_khh.text = "开户行:${data.dictValue}"
                            }
                            "account_number" -> {
                                order_pay_dg_tv_zh_z.text = "账    号:${data.dictValue}"
                            }
                            "account_name" -> {
                                order_pay_dg_tv_name.text = "账户名:${data.dictValue}"
                            }
                        }
                    }
                }
            }, {
            })
        })
        mViewModel.toGoodExhibition.observe(this, Observer { resultState ->
            parseState(resultState, { goods ->
                //解析页面数据
                ToolImageLoader.loadRadius(this, goods.goodsMainUrl, 20, order_goods_img)
                order_goods_tv_shop_name.text = "${goods.companyName}"
                order_goods_tv_name.text = "${goods.goodsName}"
                order_goods_tv_jg.text = "¥${String.format("%.02f", goods.goodsPrice)}"
                // The initial total uses the minimum quantity, for example lowestQuantity 2 at 9.9
                // shows "¥19.80".
                order_goods_tv_zjg.text = "¥${String.format("%.02f", goods.lowestQuantity * goods.goodsPrice)}"
                order_goods_coupon_count.setPerAddQuantity(goods.perAddQuantity)
                order_goods_coupon_count.setGoodsInventory(goods.goodsInventory)
                order_goods_coupon_count.setCounts(goods.lowestQuantity)
                // Keeps counts in step with the count view, so submitting without touching it
                // sends the minimum quantity.
                counts = goods.lowestQuantity
                mGoodsPrice = goods.goodsPrice
                mPerAddQuantity = goods.perAddQuantity


            }, {
            })
        })
        mViewModel.toDefaultAddress.observe(this, Observer { resultState ->
            parseState(resultState, { goods ->
                //解析页面数据
                iio_group_dz.visibility = View.VISIBLE
                iio_group_dz.requestLayout()
                iio_group_nu_dz.visibility = View.GONE
                iio_group_nu_dz.requestLayout()
                // The default address becomes the one submitted unless the user picks another.
                addressId = goods.addressId
                order_tv_dz_name.text = "${goods.contactName}"
                order_tv_dz_phone.text = "${goods.mobile}"
                order_tv_dz_dizi.text = "${goods.oneAreaName}${goods.twoAreaName}${goods.areaName}${goods.address}"

            }, {
            })
        })
        mViewModel.toSubmitOrder.observe(this, Observer { resultState ->
            parseState(resultState, { id ->
                when (payWay) {
                    1 -> {
                        // The order id returned by the submit is passed on together with the
                        // chosen pay code.
                        payViewModel.orderPay(0, id, 1, 8)
                    }
                    2 -> {
                        payViewModel.orderPay(0, id, 2, 8)
                    }
                    5 -> {
                        // Transfer orders skip online payment: the id goes to the certificate
                        // screen as "payId" and this screen closes.
                        startActivity(Intent(this, InventoryTransferCertificateActivity::class.java).putExtra("payId", id))
                        finish()
                    }
                }
            }, {
            })
        })
        payViewModel.payResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // WeChat data is checked first, so Alipay runs only when the result carries no
                // WeChat payload.
                if (it.wxPay != null) {
                    payViewModel.WxPay(it)
                } else if (it.aliPay != null) {
                    // payV2 blocks until the Alipay flow ends, so it runs in a coroutine rather
                    // than directly in the observer.
                    GlobalScope.launch {
                        val payTask = PayTask(this@InventoryImmediatelyOrderActivity)
                        val result = payTask.payV2("${it.aliPay?.payUrl}", true)
                        val payResult = PayResult(result)
                        // A result status of "9000" is Alipay's success code; any other status
                        // shows the failure toast and keeps this screen open.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            //支付成功
                            startActivity(Intent(this@InventoryImmediatelyOrderActivity, InventoryMyOrderActivity::class.java))
                            ToastUtils.show("支付成功")
                            finish()
                        } else {
                            ToastUtils.show("支付失败")
                        }
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        // App-wide payment flag: true opens the order list and closes this screen, false only
        // shows a toast.
        getMAppModel().isOrderPay().observeInActivity(this, {
            if (it) {
                ToastUtils.show("订单支付成功")
                startActivity(Intent(this, InventoryMyOrderActivity::class.java))
                finish()
            } else {
                ToastUtils.show("订单支付失败")
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 3 from the address list request is handled. The intent must then carry
        // a GoodsArehouseData under "datas", because data is force-unwrapped and cast.
        if (requestCode == 1 && resultCode == 3) {
            val searchData = data!!.getSerializableExtra("datas") as GoodsArehouseData
            order_tv_dz_name.text = "${searchData.contactName}"
            order_tv_dz_phone.text = "${searchData.mobile}"
            order_tv_dz_dizi.text = "${searchData.oneAreaName}${searchData.twoAreaName}${searchData.areaName}${searchData.address}"
            // Replaces the address id, so the next submit uses the chosen address.
            addressId=searchData.addressId
        }
    }

}
