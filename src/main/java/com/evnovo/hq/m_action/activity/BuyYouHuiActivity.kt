/*
 * Lets the user enter a total spend and a non-preferential amount for one store, then pay for the
 * resulting coupon order. Each edit asks CouponViewModel for a settlement preview, and its
 * observer fills the summary panel. The pay button posts a coupon order. Its result opens a popup
 * that offers either a WeChat mini program or Alipay through PayViewModel. Alipay returns to this
 * screen through the "pay_scheme_hy" scheme, which onResume checks. WeChat outcomes arrive as
 * String events on EventBus, which is registered in onStart and unregistered in onDestroy.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.CashierInputFilter
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.utils.ToolCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class BuyYouHuiActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_buy_you_hui){

    /**
     * Read from the "toStoreId" extra in initData and 0 when the extra is absent. It is sent with
     * every settlement and order request and put into the mini program path.
     */
    var storeId = 0
    /**
     * Overwritten by each settlement response together with nonPreferentialAmount, so both hold
     * the latest preview and not what the user typed.
     */
    var consumeAmount = 0.0
    var nonPreferentialAmount = 0.0

    /**
     * When the activity holds an intent with the "pay_scheme_hy" scheme, it treats the intent as
     * an Alipay return. Any URI whose full text contains "succeed" counts as success. Any other
     * URI, or no URI at all, counts as failure. Every branch finishes the screen, so a return
     * never leaves the user on this form.
     */
    override fun onResume() {
        super.onResume()
        val intent1: Intent = intent
        if (intent1.scheme == "pay_scheme_hy") {
            val data: Uri? = intent1.getData()
            if (data != null) {
                var paySuccess = data.toString()
                if (paySuccess.contains("succeed")) {
                    ToastUtils.show("支付成功")
                    finish()
                } else {
                    ToastUtils.show("支付失败")
                    finish()
                }
            } else {
                ToastUtils.show("支付失败")
                finish()
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        findViewById<ImageView>(R.id.byh__back).setOnClickListener { onBackPressed() }
        val cashierInputFilter = CashierInputFilter()
        // One CashierInputFilter instance is shared by both amount fields.
        findViewById<EditText>(R.id.byh_et_xf_je).filters = arrayOf(cashierInputFilter)
        findViewById<EditText>(R.id.byh_et_xf_je).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A leading "." gets a "0" in front. For example, typing "." alone gives "0." with the
                // cursor at 2, just after the point. setText fires this watcher again, but the new
                // text no longer starts with ".".
                if (start >= 0 && s.toString().startsWith(".")) {
                    val text = "0" + s.toString()
                    findViewById<EditText>(R.id.byh_et_xf_je).setText(text)
                    findViewById<EditText>(R.id.byh_et_xf_je)
                        .setSelection(findViewById<EditText>(R.id.byh_et_xf_je).text.length.coerceAtMost(start + 2))
                }
            }

            // The panel is shown and a preview requested only while the total field has text.
            // Clearing it hides the panel and sends no request, so the old figures stay in the
            // hidden views.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.buy_hui_tv_ll).visibility = View.VISIBLE
                    toSettlementDetails()
                }else {
                    findViewById<LinearLayout>(R.id.buy_hui_tv_ll).visibility = View.GONE
                }
            }
        })
        findViewById<EditText>(R.id.byh_et_bk_yh_je).filters = arrayOf(cashierInputFilter)
        findViewById<EditText>(R.id.byh_et_bk_yh_je).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (start >= 0 && s.toString().startsWith(".")) {
                    val text = "0" + s.toString()
                    findViewById<EditText>(R.id.byh_et_bk_yh_je).setText(text)
                    findViewById<EditText>(R.id.byh_et_bk_yh_je)
                        .setSelection(findViewById<EditText>(R.id.byh_et_bk_yh_je).text.length.coerceAtMost(start + 2))
                }
            }

            // Unlike the total field, this runs on every change, including clearing. When the
            // total is empty, toSettlementDetails only shows the prompt toast and makes no
            // request.
            override fun afterTextChanged(p0: Editable?) {
                toSettlementDetails()
            }
        })
        // The order is placed only when the total field is non-empty. Otherwise the same prompt as
        // the preview path is shown.
        findViewById<TextView>(R.id.byh_tv_zf_go).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.byh_et_xf_je)
                    .toText())){
                ToastUtils.show("请输入消费总额")
            }else{
                // The order uses the amounts currently entered in the fields. An empty
                // non-preferential field is sent as 0.
                val zXD = findViewById<EditText>(R.id.byh_et_xf_je).text.toString().toDouble()
                val bKYHJ = findViewById<EditText>(R.id.byh_et_bk_yh_je).text.toString()
                val bKYHDouble = if (bKYHJ.isEmpty()) 0.0 else bKYHJ.toDouble()
                mViewModel.postCouponOrder(zXD,bKYHDouble,storeId)
            }
        }
    }

    override fun initData() {
        storeId = intent.getIntExtra("toStoreId",0)
    }

    /**
     * Builds a preview request from both fields, with an empty non-preferential field becoming 0.
     * For example, total "100" with an empty second field calls postSettlementDetails(100.0, 0,
     * storeId). The response comes back through the toSettlementDetails observer in
     * createObserver, not as a return value.
     */
    fun toSettlementDetails() {
        val s = findViewById<EditText>(R.id.byh_et_xf_je)
        if (TextUtils.isEmpty(s.toText())){
            ToastUtils.show("请输入消费总额")
        }else{
            val zXD = findViewById<EditText>(R.id.byh_et_xf_je).text.toString().toDouble()
            val bKYHJ = findViewById<EditText>(R.id.byh_et_bk_yh_je).text.toString()
            val bKYHDouble = if (bKYHJ.isEmpty()) 0 else bKYHJ.toDouble()
            mViewModel.postSettlementDetails(zXD,bKYHDouble,storeId)
        }
    }

    /**
     * Registers every observer for this screen. The settlement observer only updates views, the
     * order observer opens the payment popup, and the pay observers hand off to Alipay or WeChat.
     */
    override fun createObserver() {
        mViewModel.toSettlementDetails.observe(this, Observer {
            parseState(it, {
                // These hold the amounts from the latest settlement response.
                consumeAmount = it.consumeAmount
                nonPreferentialAmount = it.nonPreferentialAmount
                it.discountAmount
                // Each amount shows two decimals when it is positive and a fixed zero text
                // otherwise. For example, discountAmount 12.5 becomes "- ¥ 12.50", while 0 or a
                // negative value becomes "- ¥ 0.00". The pay amount alone has no currency sign.
                if (it.discountAmount > 0) {
                    val am1 = String.format("%.2f", it.discountAmount)
                    findViewById<TextView>(R.id.buy_hui_tv_ll_4).text = "- ¥ $am1"
                } else {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_4).text = "- ¥ 0.00"
                }
                it.consumeAmount
                if (it.consumeAmount > 0) {
                    val am3 = String.format("%.2f", it.consumeAmount)
                    findViewById<TextView>(R.id.buy_hui_tv_ll_1).text = "¥ $am3"
                } else {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_1).text = "¥ 0.00"
                }
                it.couponAmount
                if (it.couponAmount > 0) {
                    val am3 = String.format("%.2f", it.couponAmount)
                    findViewById<TextView>(R.id.buy_hui_tv_ll_3).text = "¥ $am3"
                } else {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_3).text = "¥ 0.00"
                }
                it.payAmount
                if (it.payAmount > 0) {
                    val am3 = String.format("%.2f", it.payAmount)
                    findViewById<TextView>(R.id.buy_hui_tv_ll_5).text = "$am3"
                } else {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_5).text = "0.00"
                }
                //循环适用优惠券
                val couponList = it.couponList
                // Entries are joined as name×count张 with a newline before every entry but the
                // first. For example, A with count 2 and B with count 1 give "A×2张\nB×1张". A null
                // or empty list clears the view.
                if (couponList != null && couponList.size > 0) {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_2).text = ""
                    var syhs = ""
                    couponList.forEachIndexed { index, data ->
                        if (index > 0) syhs =
                            syhs + "\n" + data.couponName + "×" + data.count + "张"
                        else syhs = syhs + data.couponName + "×" + data.count + "张"
                    }
                    findViewById<TextView>(R.id.buy_hui_tv_ll_2).text = syhs
                } else {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_2).text = ""
                }
                //循环可增送优惠券
                val addCouponList = it.addCouponList
                // Built the same way as the applied-coupon text, but for the coupons that would be
                // given.
                if (addCouponList != null && addCouponList.size > 0) {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_6).text = ""
                    var zsyhs = ""
                    addCouponList.forEachIndexed { index, data ->
                        if (index > 0) zsyhs =
                            zsyhs + "\n" + data.couponName + "×" + data.count + "张"
                        else zsyhs = zsyhs + data.couponName + "×" + data.count + "张"
                    }
                    findViewById<TextView>(R.id.buy_hui_tv_ll_6).text = zsyhs
                } else {
                    findViewById<TextView>(R.id.buy_hui_tv_ll_6).text = ""
                }
            }, {

            })
        })
        mViewModel.toCouponOrder.observe(this, Observer {
            parseState(it, {
                // "it" here is the order result, and both popup actions use it. The popup is built
                // on the application context and centred.
                val builder = QuickPopupBuilder.with(application)
                    .contentView(R.layout.popup_paytype)
                    .config(
                        QuickPopupConfig().gravity(Gravity.CENTER)
                            .withClick(R.id.pay_type_wx, View.OnClickListener { view ->
                                val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                                val req = WXLaunchMiniProgram.Req()
                                if (!msgApi.isWXAppInstalled) {
                                    ToastUtils.show("您还没有安装微信")
                                    return@OnClickListener
                                }
                                req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                                // An empty field becomes the Int 0, so it prints as "0" in the
                                // path rather than "0.0".
                                val bKYHJl = findViewById<EditText>(R.id.byh_et_bk_yh_je).text.toString()
                                val bKYHDoubl = if (bKYHJl.isEmpty()) 0 else bKYHJl.toDouble()
                                req.path =
                                    "pageThree/buyCoupon/buyCoupon?storeId=${storeId}&numberType1=${
                                        findViewById<EditText>(
                                            R.id.byh_et_xf_je
                                        ).text.toString().toDouble()
                                    }&numberType2=${bKYHDoubl}&mobile=${ToolCache.getUser().phone}&pay=${it.toString()}"
                                req.miniprogramType = 0
                                //可选打开 开发版，体验版和正式版
                                msgApi.sendReq(req)
                            }, true)
                            .withClick(
                                R.id.pay_type_alipay,
                                View.OnClickListener { view ->
                                    payViewModel.orderPay2(0, it, 1, 16, "pay_scheme_hy://")
                                }, true
                            )
                    )
                builder.show()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        // A non-null payCode is opened as a URI with ACTION_VIEW. The screen finishes only after
        // startActivity returns. If startActivity throws, the "not installed" toast is shown and
        // the screen stays open. A null payCode does nothing.
        payViewModel.payResult2.observe(this, Observer {
            parseState(it, {
                if (it.payCode != null) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(it.payCode)
                        startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                        ToastUtils.show("您尚未安装支付宝")
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        // Follows the app-wide order payment flag from mAppModel and only shows a toast, without
        // finishing, unlike the EventBus and scheme paths.
        mAppModel.isOrderPay().observeInActivity(this, Observer {
            if (it) {
                ToastUtils.show("订单支付成功")
            } else {
                ToastUtils.show("订单支付失败")
            }
        })
        // With wxPay present the result goes to PayViewModel.WxPay. Otherwise the Alipay SDK's
        // payV2 runs in a GlobalScope coroutine, which uses Dispatchers.Default and so runs off
        // the main thread. The status string "9000" is the only value shown as success, and any
        // other status shows failure.
        payViewModel.payResult.observe(this, Observer {
            parseState(it, {
                if (it.wxPay != null) {
                    payViewModel.WxPay(it)
                } else {
                    GlobalScope.launch {
                        val result = PayTask(this@BuyYouHuiActivity).payV2(it.aliPay.payUrl.toString(), true)
                        val payResult = PayResult(result)
                        when (payResult.resultStatus) {
                            "9000" -> ToastUtils.show("支付成功")
                            else -> ToastUtils.show("支付失败")
                        }
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }

    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     * createObserver is the first place that touches it.
     */
    private val payViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }

    override fun onDestroy() {
        super.onDestroy()
        // This is the only unregister. Events therefore keep arriving while the activity is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen becomes visible again. The isRegistered check keeps
        // EventBus from rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Receives every String posted to the default bus, on the main thread. "weChatSuccess" shows a
     * toast and finishes. "weChatError" only shows a toast. "weChatSeeOrder" opens the order list
     * route and keeps this screen open. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when(event) {
            "weChatSuccess" -> {
                ToastUtils.show("订单支付成功")
                finish()
            }
            "weChatError" -> {
                ToastUtils.show("订单支付失败")
            }
            "weChatSeeOrder" -> {
                ARouter.getInstance().build("/tg/KillOrderListActivity")
                    .navigation()
            }
        }
    }
}
