/*
 * Collects invoice details and a payment method, submits an invoice application, then starts the
 * payment that matches the chosen method. The four checkbox listeners act as one single-choice
 * group that sets payWay, and the submit button copies the form into mData and posts it through
 * mViewModel. createObserver handles the replies in order: dictionary entries fill the transfer
 * account labels, and a positive id from the application starts an order payment or opens the
 * transfer certificate screen. Payment data then launches WeChat or Alipay, and each Alipay result
 * or isOrderPay event sets RESULT_OK and finishes the activity.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.ApplyInvoiceData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.PayResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InventoryApplyInvoiceActivity : BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_apply_invoice) {


    /**
     * Reused on every submit; each click overwrites its fields before posting.
     */
    var mData = ApplyInvoiceData()
    /**
     * Defaults to 2 until a checkbox is tapped. After a successful application, only the values 1,
     * 2 and 5 lead to further action.
     */
    var payWay = 2  //1-支付宝  2-微信  3-云闪付  5-对公转账
    /**
     * Lazy, so the PayViewModel is obtained from this activity's ViewModelProvider on first use,
     * which is the first orderPay call or the payResult observer registration.
     */
    private val payViewModel: PayViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }
    override fun initView() {
        setNewTitleName("填写发票信息")
        payLayClick()
    }

    /**
     * Each listener unchecks the other three boxes and checks its own, so exactly one stays
     * selected. Only the transfer option shows the bank details panel, and every other option
     * hides it.
     */
    private fun payLayClick() {
        findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_dg_check).setOnClickListener {
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_ysf_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_wx_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_zfb_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_dg_check).isChecked = true

            // The box was checked just above, so this branch always makes the panel visible.
            if (findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_dg_check).isChecked) {
                findViewById<LinearLayout>(R.id.apply_Invoice_pay_dg_llxx).visibility =
                    View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.apply_Invoice_pay_dg_llxx).visibility =
                    View.GONE
            }
            payWay = 5
        }
        findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_wx_check).setOnClickListener {
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_ysf_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_wx_check).isChecked = true
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_zfb_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_dg_check).isChecked = false

            findViewById<LinearLayout>(R.id.apply_Invoice_pay_dg_llxx).visibility = View.GONE
            payWay = 2
        }
        findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_zfb_check).setOnClickListener {
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_ysf_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_wx_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_zfb_check).isChecked = true
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_dg_check).isChecked = false


            findViewById<LinearLayout>(R.id.apply_Invoice_pay_dg_llxx).visibility = View.GONE
            payWay = 1
        }
        findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_ysf_check).setOnClickListener {
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_ysf_check).isChecked = true
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_wx_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_zfb_check).isChecked = false
            findViewById<CheckBox>(R.id.apply_Invoice_pay_ll_dg_check).isChecked = false
            findViewById<LinearLayout>(R.id.apply_Invoice_pay_dg_llxx).visibility = View.GONE
            payWay = 3
        }

        // If the screen was started without an "invoiceId" extra, the id sent is 0.
        findViewById<TextView>(R.id.apply_Invoice_pay_dg_tv_kp).setOnClickListener {
            mData.invoiceId = intent.getIntExtra("invoiceId", 0)
            mData.header = findViewById<EditText>(R.id.apply_Invoice_ttmz).toText()
            mData.taxNumber = findViewById<EditText>(R.id.apply_Invoice_dwsh).toText()
            mData.header = findViewById<EditText>(R.id.apply_Invoice_ttmz).toText()
            mData.address = findViewById<EditText>(R.id.apply_Invoice_zcdz).toText()
            mData.telephone = findViewById<EditText>(R.id.apply_Invoice_zcdh).toText()
            mData.openingBank = findViewById<EditText>(R.id.apply_Invoice_khyh).toText()
            mData.bankAccount = findViewById<EditText>(R.id.apply_Invoice_yhzh).toText()
            mData.payWay = payWay
            // The outcome arrives asynchronously through toApplyInvoice, which is observed in
            // createObserver.
            mViewModel.postApplyInvoice(mData)
        }


    }

    /**
     * The reply arrives on toDictData and supplies the bank name, account number and account name
     * shown in the transfer panel.
     */
    override fun initData() {
        // 获取账户信息
        mViewModel.getDictData()
    }

    override fun createObserver() {
        mViewModel.toDictData.observe(this, Observer { result ->
            parseState(result, { list ->
                if (list.size > 0) {
                    // Entries are matched by dictLabel. Unknown labels are ignored, and a later
                    // entry with the same label overwrites the earlier text.
                    for (data in list) {
                        when (data.dictLabel) {
                            "bank_name" ->
                                findViewById<TextView>(R.id.apply_Invoice_pay_dg_tv_khh).text =
                                    "开户行:" + data.dictValue
                            "account_number" ->
                                findViewById<TextView>(R.id.apply_Invoice_pay_dg_tv_khh_ssd).text =
                                    "账    号:" + data.dictValue
                            "account_name" ->
                                findViewById<TextView>(R.id.apply_Invoice_pay_dg_tv_name).text =
                                    "账户名:" + data.dictValue
                        }
                    }
                }
            }, { })
        })
        // The value is the id returned for the application, and only a value above zero counts as
        // success. It is passed as the second orderPay argument, or as the "payId" extra on the
        // transfer path.
        mViewModel.toApplyInvoice.observe(this, Observer { result ->
            parseState(result, { it ->
                if (it > 0) {
                    // 成功
                    when (payWay) {
                        1 -> {
                            payViewModel.orderPay(0, it, 1, 10)
                        }
                        2 -> {
                            payViewModel.orderPay(0, it, 2, 10)
                        }
                        // The transfer path leaves this activity open and moves on to uploading
                        // the transfer certificate.
                        5 -> {
//                            转账凭证上传 回传开票信息
                            startActivity(
                                Intent(
                                    this,
                                    InventoryTransferCertificateActivity::class.java
                                )
                                    .putExtra(
                                        "payId",
                                        it
                                    )
                            )
                        }
                    }
                }
            }, { ToastUtils.show(it.errorMsg) })
        })
        // wxPay is checked first, so if both wxPay and aliPay are present, only WeChat is
        // launched.
        payViewModel.payResult.observe(this, Observer { result ->
            parseState(result, { payData ->
                if (payData.wxPay != null) {
                    // The WeChat outcome is not handled here; it returns through
                    // mAppModel.isOrderPay further down.
                    payViewModel.WxPay(payData)
                } else if (payData.aliPay != null) {
                    // payV2 blocks until the Alipay flow ends, so it runs in a coroutine off the
                    // main thread.
                    GlobalScope.launch {
                        val result = PayTask(this@InventoryApplyInvoiceActivity).payV2(payData.aliPay?.payUrl.toString(), true)
                        val aliPayResult = PayResult(result)
                        val resultStatus = aliPayResult.resultStatus

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.show("支付成功")
                            val intent = Intent()
                            // Success and failure both return RESULT_OK, so the caller cannot tell
                            // them apart by result code; only the toast differs.
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            ToastUtils.show("支付失败")
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }


                }
            }, { ToastUtils.show(it.errorMsg) })
        })
        // 支付回调
        mAppModel.isOrderPay.observeInActivity(this) {
            // true means the order payment succeeded. As with Alipay, both outcomes finish with
            // RESULT_OK.
            if (it) {
                ToastUtils.show("订单支付成功")
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                ToastUtils.show("订单支付失败")
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }
}
