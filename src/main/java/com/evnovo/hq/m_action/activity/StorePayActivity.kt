/*
 * Sells a coupon: it shows the PayData passed in the intent, lets the user pick a quantity and one
 * of three payment routes, then submits an order. Tapping confirm calls receiveCoupon. The
 * submitResult observer then reads isPay to choose a route: a WeChat mini program, orderPay2, or a
 * points payment. Outcomes come back through LiveData observers, an app-wide order-pay flag and
 * EventBus string events, and most successful ones close the activity. Shared state is mData, sum,
 * isPay and qpointRate.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.PayData
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.NewBigCarNumberView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class  StorePayActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_store_pay) {
    /**
     * Filled from the intent in initView and force-unwrapped everywhere else, so every other
     * method assumes initView has already run.
     */
    var mData: PayData? = null
    /**
     * Holds 0.0 until toUserPointAndRate succeeds, and only that observer sets it.
     */
    var qpointRate = 0.0
    /**
     * The chosen coupon quantity, sent to receiveCoupon and put into the mini program path.
     */
    var sum = 0

    val payViewModel: PayViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }
    override fun initView() {
        setTitleName("购买优惠券")
        // The extra key is read exactly as written, so the sending screen must use the same key.
        mData = intent.getSerializableExtra("torePayData") as PayData?
        findViewById<TextView>(R.id.item_new_action_title_tv).text=mData!!.couponName
        findViewById<TextView>(R.id.item_new_action_time_tv).text=mData!!.couponDate
        findViewById<TextView>(R.id.item_new_action_reduction_tv).text=mData!!.couponAmount
        findViewById<TextView>(R.id.item_new_action_full_tv).text=mData!!.couponOrderAmount
        findViewById<Group>(R.id.item_delete_group).visibility = View.GONE
        findViewById<Group>(R.id.item_delete_group).requestLayout()
        // The counter starts at couponSum and is capped by couponCount; sum and the price text
        // start at the same couponSum.
        findViewById<NewBigCarNumberView>(R.id.store_pay_add).setCounts(mData!!.couponSum)
        findViewById<NewBigCarNumberView>(R.id.store_pay_add).limit = mData!!.couponCount
        toSumData(mData!!.couponSum)
        sum = mData!!.couponSum
        findViewById<NewBigCarNumberView>(R.id.store_pay_add)
            .onCountChange = object : NewBigCarNumberView.OnCountChange {
                override fun change(count: Int) {
                    sum = count
                    toSumData(count)
                }

            }
        // The three checkboxes behave as a radio group: each click checks itself, clears the other
        // two and records its route code in isPay.
        findViewById<CheckBox>(R.id.order_pay_zf_check).
        setOnClickListener {
            isPay = 2
            findViewById<CheckBox>(R.id.order_pay_pd_check).isChecked = false
            findViewById<CheckBox>(R.id.order_pay_check).isChecked = false
            findViewById<CheckBox>(R.id.order_pay_zf_check).isChecked = true
        }

        findViewById<CheckBox>(R.id.order_pay_check).
        setOnClickListener {
            isPay = 1
            findViewById<CheckBox>(R.id.order_pay_pd_check).isChecked = false
            findViewById<CheckBox>(R.id.order_pay_check).isChecked = true
            findViewById<CheckBox>(R.id.order_pay_zf_check).isChecked = false
        }

        findViewById<CheckBox>(R.id.order_pay_pd_check).
        setOnClickListener {
            isPay = 3
            findViewById<CheckBox>(R.id.order_pay_pd_check).isChecked = true
            findViewById<CheckBox>(R.id.order_pay_check).isChecked = false
            findViewById<CheckBox>(R.id.order_pay_zf_check).isChecked = false
        }
        findViewById<TextView>(R.id.store_pay_ok).setOnClickListener {
            // This only creates the order; payment starts when submitResult delivers the result.
            mViewModel.receiveCoupon(mData!!.couponId,sum)
        }

    }
    /**
     * Route codes are 1 for the mini program, 2 for orderPay2 and 3 for points, with 1 as the
     * default. The value is read when submitResult arrives, not when confirm is tapped.
     */
    var isPay=1
    fun toSumData(sum:Int) {
        var sums = Math.round(sum * mData!!.feeAmount * 100) / 100.0
        // The fraction is padded to two digits, so 3 × 1.5 = 4.5 shows as "¥4.50". The product
        // is rounded to cents first, so 3 × 0.1 shows as "¥0.30".
        if (sums.toString().split(".")[1].length==1){
            findViewById<TextView>(R.id.store_pay_qian).text = "\u00A5${sums}" +"0"
        }else  if (sums.toString().split(".")[1].length==2){
            findViewById<TextView>(R.id.store_pay_qian).text = "\u00A5${sums}"
        }
        // Points are truncated toward zero. For example, a price of 4.5 at a rate of 0.5 gives 9.
        var sum1 =(sums/qpointRate).toInt()
        findViewById<TextView>(R.id.store_pay_pd_tv).text ="$sum1"
    }

    override fun initData() {
        // The rate returned here is what later price updates divide by to show the points cost.
        mViewModel.getUserPointAndRate()
    }

    override fun createObserver() {
        mViewModel.submitResult.observe(this) {
            parseState(it, {
                when(isPay){
                    1->{
                        // If WeChat is missing, the lambda returns early and nothing is launched,
                        // but the order created by receiveCoupon remains.
                        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        if (!wxapi.isWXAppInstalled) {
                            ToastUtils.show("您还没有安装微信")
                            return@parseState
                        }
                        //原始ID
                        req.userName = "YOUR_MINI_PROGRAM_ID"
                        //传入pages路径跳转指定pages
                        req.path = "pageTwo/payAmount/payAmount?storeId="+intent.getStringExtra("storeId").toString()+"&couponId="+mData!!.couponId+"&number="+sum+"&payAmount="+sum.toDouble()*mData!!.feeAmount+"&pay="+it+"&mobile="+ToolCache.getUser().phone
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE//可选打开 开发版，体验版和正式版
                        wxapi.sendReq(req)
                    }
                    2->{
                        // The outcome of this call arrives through the payResult2 observer below.
                        payViewModel.orderPay2(
                            0,
                            it, 1, 5,"pay_scheme_yh_xq://"
                        )
                    }
                    3->{
                        mViewModel.postPointPay(5,0,it)

                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        payViewModel.payResult2.observe(this) {
            parseState(it, {
                // payCode is opened as a URI with ACTION_VIEW. If no app can handle it,
                // startActivity throws, the toast shows, and the activity stays open; finish runs
                // only after a successful start.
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
        }

        mViewModel.toUserPointAndRate.observe(this){
            parseState(it, {
                qpointRate=it.rate
                // This shows the points for a single coupon at feeAmount, regardless of the
                // current quantity, until the counter changes and toSumData recomputes it.
                var sfs =(mData!!.feeAmount/it.rate).toInt()
                findViewById<TextView>(R.id.store_pay_pd_tv).text =  sfs.toString()
                findViewById<TextView>(R.id.store_pay_pd_tv_sum).text =  it.qpointCount.toString()

            },{
                ToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.toPointPay.observe(this){
            parseState(it, {
                // A false result leaves the screen open with no message.
                if (it){
                    finish()
                    ToastUtils.show("支付成功")
                }
            },{
                ToastUtils.show(it.errorMsg)

            })
        }

        //微信/支付宝支付
        payViewModel.payResult.observe(this) {
            parseState(it, {
                // A wxPay payload goes to the WeChat SDK. Anything else is treated as Alipay, and
                // its payUrl is passed to PayTask.
                if (it.wxPay != null) {
                    //微信内openApi
                    payViewModel.WxPay(it)
                } else {
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs in a coroutine
                    // instead of on the main thread.
                    GlobalScope.launch {
                        val alipay: PayTask =
                            PayTask(this@StorePayActivity)
                        val result2: Map<String?, String?> = alipay.payV2(
                            it.aliPay.payUrl.toString(),
                            true
                        )

                        val payResult = PayResult(result2)
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        val resultStatus = payResult.resultStatus
                        // Only result status "9000" counts as success and closes the screen; every
                        // other status shows the failure toast.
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
        }

        // An app-level flag that reports order payment results to this screen.
        mAppModel.isOrderPay().observeInActivity(this) { orderPay ->
            if (orderPay) {
                ToastUtils.show("订单支付成功")
                finish()
            } else ToastUtils.show("订单支付失败")
        }
    }

    /**
     * Receives plain string events from the WeChat payment callback on the main thread; unknown
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when (event) {
            "weChatSuccess" -> {
                finish()
                ToastUtils.show("订单支付成功")
            }
            "weChatError" -> {
                ToastUtils.show("订单支付失败")
            }
            "weChatSeeOrder" -> {
                // Opens the order list but does not finish this activity.
                ARouter.getInstance().build("/tg/KillOrderListActivity").navigation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration is undone only here, so the subscription stays active while the activity is
        // stopped but not destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, and the isRegistered check keeps
        // EventBus from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }
}
