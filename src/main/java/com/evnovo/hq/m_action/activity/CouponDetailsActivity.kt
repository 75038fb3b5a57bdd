/*
 * Shows one coupon's details and lets the user claim or buy it, depending on the shopType extra.
 * initData reads the routing extras and stamps the status image. It may also open a WebSocket that
 * waits for the coupon to be redeemed, and it asks CouponViewModel for user info and the coupon
 * detail. createObserver then renders each result. The detail observer fills the store fields
 * (coordinates, name, id) that the initView click handlers and the redemption popup read later, so
 * those actions carry real values only once the detail has arrived.
 */
package com.evnovo.hq.m_action.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.PayData
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.NewBigCarNumberView

import java.net.URI

import javax.net.ssl.SSLParameters

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class CouponDetailsActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_coupon_details)  {

    /**
     * shopType picks the rendering branch. "showShop" offers claiming or buying, "sShop" shows the
     * count table, and "myShop" enables the redemption socket and the stamp for status 40.
     */
    @Autowired(name = "shopType")
    @JvmField
    var shopType = ""
    @Autowired(name = "couponUseId")
    @JvmField
    var couponUseId = 0
    /**
     * Compared with "types" in initData. Any other value, including this default, makes initData
     * reread the extras itself.
     */
    @Autowired(name = "typeCoupon")
    @JvmField
    var typeCoupon = "s"
    @Autowired(name = "couponId")
    @JvmField
    var couponId = 0
    /**
     * A nonzero value means the screen was reached through a share. It triggers the share-record
     * post and stops primaryId from being set.
     */
    @Autowired(name = "sharePrimaryId")
    @JvmField
    var sharePrimaryId = 0
    /**
     * Filled from the share response only when sharePrimaryId is 0.
     */
    var primaryId = 0
    var latitude = ""
    var longitude = ""
    /**
     * Empty until the detail arrives, or when the server sends no coordinate. The map click checks
     * storeLatitude to decide whether navigation is possible.
     */
    var storeLatitude = ""
    var storeLongitude = ""
    var sum = ""
    var webView: WebView? = null
    var storeName = ""
    var storeDistance = ""
    var storeAddress = ""
    var storeId = 0
    /**
     * Stays 1 when typeCoupon is "types", because only the other path reads the useStatus extra.
     * The value 1 matches no stamp case.
     */
    var useStatus = 1
    var mWebSocketClient: WebSocketClient? = null
    /**
     * Collects coupon data during detail rendering and count changes, then is passed whole to
     * StorePayActivity.
     */
    var mPayData = PayData()
    var couponName = ""
    var sumCount = 1
    /**
     * Starts at 1, so until the user-info result arrives the detail view treats the user as new.
     */
    var newRegister = 1 //0 不是新用户,1 新用户


    override fun initView() {
        setTitleName("优惠券详情")

        shopType = intent.getStringExtra("shopType").toString()
        // Kept in a field so onDestroy can destroy it.
        webView = findViewById<WebView>(R.id.coupon_webview)
        arrayOf<View>(
            findViewById(R.id.coupon_details_place_image),
            findViewById(R.id.coupon_details_place_distance),
        ).setOnClickListener {
            // Before the detail arrives, or when it has no coordinates, a tap only shows a toast.
            if (storeLatitude.isNotEmpty()) {
                startActivity(
                    Intent(this@CouponDetailsActivity, BaiDuMapActivity::class.java)
                        .putExtra(
                            "title",
                            this@CouponDetailsActivity.findViewById<TextView>(R.id.coupon_details_place_title).toText()
                        )
                        .putExtra("storeLatitude", storeLatitude)
                        .putExtra("storeLongitude", storeLongitude)
                        .putExtra("storeDistance", storeDistance)
                        .putExtra("storeAddress", storeAddress)
                )
            } else {
                ToastUtils.show("未获取到经纬度，无法导航")
            }
        }
        arrayOf<View>(
            findViewById(R.id.coupon_details_image),
            findViewById(R.id.coupon_details_place_title),
        ).setOnClickListener {
            // storeId is 0 until the detail loads, so an early tap routes with type 0.
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", storeId.toString().toInt()).navigation()
        }
    }

    override fun initData() {
        // Requested before the detail so newRegister can be set first. Both answers come back
        // through observers, however, so their order of arrival is not fixed.
        mViewModel.getUserInfoYh()
        // Fills the @Autowired fields through the generated injector. Each field keeps its
        // initializer when its extra is missing.
        ARouter.getInstance().inject(this)
        // Outside the "types" path, the extras are read directly, with 0 as the default for
        // missing ids. useStatus is read only here.
        if (typeCoupon != "types") {
            shopType = intent.getStringExtra("shopType").toString()
            couponId = intent.getIntExtra("couponId", 0)
            couponUseId = intent.getIntExtra("couponUseId", 0)
            useStatus = intent.getIntExtra("useStatus", 0)
        }
        // Maps the status to a stamp image. Status 40 stamps only for "myShop". Any other status,
        // such as the default 1, falls through to shopType, and only "myShop" opens the redemption
        // socket.
        when (useStatus) {
            30 -> findViewById<ImageView>(R.id.store_new_action_img_sh)
                .setImageResource(R.mipmap.yi_dui_huan)

            50 -> findViewById<ImageView>(R.id.store_new_action_img_sh)
                .setImageResource(R.mipmap.yi_js)

            25 -> findViewById<ImageView>(R.id.store_new_action_img_sh)
                .setImageResource(R.mipmap.yi_zs)

            40 -> {
                if ("myShop" == shopType) {
                    findViewById<ImageView>(R.id.store_new_action_img_sh)
                        .setImageResource(R.mipmap.yi_guo_qi)
                }
                "sShop" == shopType
            }

            else -> when (shopType) {
                "myShop" -> toWebSocketClient()
            }
        }
        // Sends the cached coordinates so the response can include the store distance. The result
        // is rendered in the detailsResult observer.
        mViewModel.getCouponDetail(couponId, couponUseId, ToolCache.latitude, ToolCache.longitude)
        if (sharePrimaryId != 0) {
            // Records the visit through a share with the user's phone and the sharer's id. The
            // reply reaches toShareInsertOrUpdate.
            mViewModel.postShareInsertOrUpdate(2, "", ToolCache.user.phone, 0, sharePrimaryId, 0, "")
        }

    }

    /**
     * 监听优惠券核销推送
     */
    fun toWebSocketClient() {
        // The socket path ends with couponUseId, which ties the connection to this coupon record.
        val uri = URI(com.evnovo.lib_net.serverUrl("ws://203.0.113.10:9091/huoqu_v2.0.3/websocket/convertCoupon/${couponUseId}"))
        // java_websocket runs these callbacks on its own thread, which is why the popup branch
        // goes through runOnUiThread.
        mWebSocketClient = object : WebSocketClient(uri) {
            override fun onOpen(handshakedata: ServerHandshake?) {

            }

            override fun onMessage(data: String) {
                // Messages of six characters or fewer are ignored. Longer text must be a JSON
                // object, or the JSONObject constructor throws.
                if (data.length > 6) {
                    val obj = JSONObject(data)
                    // A missing rewardWay yields -1, which matches no branch. Value 0 opens the
                    // exchange-success screen and 1 opens the cash screen, both with the pushed
                    // couponId.
                    when (obj.optInt("rewardWay", -1)) {
                        0 -> {
                            ARouter.getInstance().build("/ces/CouponExchangeSuccessActivity")
                                .withInt("couponId", obj.optInt("couponId")).navigation()
                        }
                        1 -> {
                            ARouter.getInstance().build("/ces/CouponExchangeCashActivity")
                                .withInt("couponId", obj.optInt("couponId")).navigation()
                        }
                        // The popup's confirm button routes to the comment screen with storeName
                        // and storeId from the detail response. The other button finishes this
                        // screen.
                        3 -> runOnUiThread {
                            QuickPopupBuilder.with(this@CouponDetailsActivity)
                                .contentView(R.layout.pop_pj_layout)
                                .config(QuickPopupConfig()
                                    .gravity(Gravity.CENTER)
                                    .withClick(
                                        R.id.pj_tv_ok, { v ->
                                            ARouter.getInstance()
                                                .build("/module/PostCommentActivity")
                                                .withString("storeName", storeName)
                                                .withInt("storeId", storeId)
                                                .navigation()
                                        }, true
                                    )
                                    .withClick(R.id.pj_tv_no, { v ->
                                        finish()
                                    }, true)
                                ).show()
                        }
                    }
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {

            }

            override fun onError(ex: Exception?) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
            override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                // super runs only on Android N and later. On older versions the parameters are
                // left as passed, and any exception is printed rather than thrown.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        super.onSetSSLParameters(sslParameters)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        // connect returns at once while the connection opens in the background. The client is
        // closed in onDestroy.
        mWebSocketClient?.connect()
    }

    override fun createObserver() {
        mViewModel.apply {
            /**获取用户信息*/
            toUserInfoYh.observe(this@CouponDetailsActivity) {
                parseState(it, {
                    newRegister = if (it.newUserStatus) 1 else 0
                }, {})
            }
            toShareInsertOrUpdate.observe(this@CouponDetailsActivity) {
                parseState(it, {
                    if (sharePrimaryId == 0) {
                        // A plain visit keeps the id of the share record it created. A visit
                        // through a share keeps sharePrimaryId instead.
                        primaryId = it.toInt()
                    }
                }, {
                    if (sharePrimaryId != 0) {
                    }
                })
            }
            submitResult.observe(this@CouponDetailsActivity) {
                parseState(it, {
                    // Any non-empty result counts as success. Reloading the detail refreshes
                    // receiveStatus and the counts on screen.
                    if (it.toString().isNotEmpty()) {
                        ToastUtils.show("领取成功")
                        mViewModel.getCouponDetail(couponId, couponUseId, ToolCache.latitude, ToolCache.longitude)
                    }
                }, { ToastUtils.show(it.errorMsg) })
            }
            toTransferCouponToPoin.observe(this@CouponDetailsActivity) {
                parseState(it, {
                    if (it) {
                        ToastUtils.show("兑换成功")
                        // onBackPressed sets RESULT_OK, so the caller receives that result after a
                        // successful exchange.
                        this@CouponDetailsActivity.onBackPressed()
                    }
                }, { ToastUtils.show(it.errorMsg) })
            }
            detailsResult.observe(this@CouponDetailsActivity) {
                parseState(it, { res ->

                    storeId = res.storeId

                    // Null coordinates become empty strings, which the map click treats as "no
                    // location".
                    storeLongitude = res.longitude ?: ""

                    storeLatitude = res.latitude ?: ""

                    //门店名称
                    findViewById<TextView>(R.id.coupon_details_place_title).text = res.storeName
                    storeName = res.storeName
                    //门店距离
                    findViewById<TextView>(R.id.coupon_details_place_distance).text =
                        res.distance.toString() + "km"
                    //用户的实际距离
                    storeDistance = "距您" + (res.distanceShow ?: "<100m")
                    //详细地址
                    storeAddress = res.address

                    //门店头像
                    ToolImageLoader.loadCircleCrop(
                        this@CouponDetailsActivity,
                        res.storeListImage ?: "",
                        findViewById<ImageView>(R.id.coupon_details_image)
                    )
                    //优惠券标题
                    findViewById<TextView>(R.id.store_new_action_title_tv).text = res.couponName
                    couponName = res.couponName
                    //优惠券满足订单金额
                    val couponOrderAmount = String.format("%.02f", res.couponOrderAmount)
                    findViewById<TextView>(R.id.store_new_action_full_tv).text =
                        "满" + couponOrderAmount + "可用"
                    //时间
                    findViewById<TextView>(R.id.store_new_action_time_tv).text =
                        "活动时间：" + res.couponBeginDate + "至" + res.couponEndDate
                    //优惠券面额
                    val couponAmount = String.format("%.02f", res.couponAmount)
                    findViewById<TextView>(R.id.store_new_action_reduction_tv).text =
                        "¥" + couponAmount
                    //联系方式
                    val storekeeperTel = res.storekeeperTel ?: ""
                    //使用规则
                    val couponRule = res.couponRule ?: ""
                    //优惠券说明
                    val couponDesc = res.couponDesc ?: ""
                    findViewById<TextView>(R.id.coupon_details_content).text =
                        "活动门店：${res.storeName}\n活动时间：${res.couponBeginDate} 至 ${res.couponEndDate}\n联系方式：${storekeeperTel}\n活动详情：\n${couponDesc}\n活动规则：\n${couponRule}\n"
                    // All optional blocks start hidden, and the shopType branches below reveal
                    // only the ones they need.
                    findViewById<TableLayout>(R.id.store_layout).visibility = View.GONE
                    findViewById<EditText>(R.id.coupon_details_redeemCode).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.getCoupon_ll).visibility = View.GONE
                    //购买用
                    mPayData.couponOrderAmount =
                        findViewById<TextView>(R.id.store_new_action_full_tv).toText()
                    mPayData.couponDate = findViewById<TextView>(R.id.store_new_action_time_tv).toText()
                    mPayData.couponAmount =
                        findViewById<TextView>(R.id.store_new_action_reduction_tv).toText()
                    mPayData.couponId = res.couponId
                    mPayData.couponName = res.couponName
                    mPayData.feeAmount = res.feeAmount
                    // New-user-only coupons cap the count at 1. The button text and background
                    // show whether this user qualifies, based on newRegister as it stands when the
                    // detail arrives.
                    if (res.newUserBuy) {
                        if (newRegister == 1) {
                            findViewById<NewBigCarNumberView>(R.id.getCoupon_count).limit = 1
                            findViewById<TextView>(R.id.getCoupon_btn).text = "立即购买"
                            findViewById<TextView>(R.id.getCoupon_btn).background =
                                getDrawable(R.drawable.bg_grad_order)
                        } else {
                            //不是
                            findViewById<NewBigCarNumberView>(R.id.getCoupon_count).limit = 1
                            findViewById<TextView>(R.id.getCoupon_btn).text = "限新用户"
                            findViewById<TextView>(R.id.getCoupon_btn).background =
                                getDrawable(R.drawable.bg_grad_sl_y_hui_5_hui)
                        }
                    } else {
                        // Otherwise the cap is singleUse when userLimit is set, and the total
                        // couponCount when it is not.
                        if (res.userLimit)
                            findViewById<NewBigCarNumberView>(R.id.getCoupon_count).limit = res.singleUse
                        else
                            findViewById<NewBigCarNumberView>(R.id.getCoupon_count).limit = res.couponCount
                        findViewById<TextView>(R.id.getCoupon_btn).text = "立即购买"
                        findViewById<TextView>(R.id.getCoupon_btn).background =
                            getDrawable(R.drawable.bg_grad_order)
                    }
                    when (shopType) {
                        "showShop" -> {
                            // When feeRecieveStatus is 1 the purchase row is shown. Otherwise a
                            // free claim button driven by receiveStatus is used.
                            if (res.feeRecieveStatus == 1) {
                                findViewById<LinearLayout>(R.id.getCoupon_ll).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.coupon_tv_price).text = "¥ " + String.format("%.02f", res.feeAmount)
                                mPayData.couponCount = res.couponCount
                                // Each count change recomputes the total: feeAmount 2.5 with count
                                // 3 gives "¥ 7.50". couponSum is set only here, so if the count
                                // never changes, mPayData keeps PayData's own value.
                                findViewById<NewBigCarNumberView>(R.id.getCoupon_count).onCountChange =
                                    object : NewBigCarNumberView.OnCountChange {
                                        override fun change(count: Int) {
                                            mPayData.couponSum = count
                                            findViewById<TextView>(R.id.coupon_tv_price).text =
                                                "¥ " + String.format("%.02f", res.feeAmount * count)
                                        }
                                    }
                                findViewById<TextView>(R.id.getCoupon_btn).setOnClickListener {
                                    // Taps do nothing when the user is not logged in. The new-user
                                    // check is repeated, so a user who does not qualify only gets
                                    // a toast.
                                    if (ToolCache.isLogin()) {
                                        if (res.newUserBuy) {
                                            if (newRegister == 1) {
                                                startActivity(
                                                    Intent(this@CouponDetailsActivity, StorePayActivity::class.java)
                                                        .putExtra("torePayData", mPayData)
                                                        .putExtra("storeId", storeId)
                                                )
                                                // The detail screen closes once the payment screen
                                                // is started.
                                                finish()
                                            } else {
                                                ToastUtils.show("限制新用户")
                                            }
                                        } else {
                                            startActivity(
                                                Intent(this@CouponDetailsActivity, StorePayActivity::class.java)
                                                    .putExtra("torePayData", mPayData)
                                                    .putExtra("storeId", storeId)
                                            )
                                            finish()
                                        }
                                    }
                                }
                            } else {
                                // receiveStatus 0 shows an active claim button, and 1 shows it
                                // marked as claimed with no click handler. Any other value leaves
                                // the button as it is.
                                when (res.receiveStatus) {
                                    0 -> {   //未领取
                                        findViewById<TextView>(R.id.lu_btn).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.lu_btn)
                                            .setOnClickListener {
                                                if (ToolCache.isLogin()) {
                                                    //领取
                                                    mViewModel.receiveCoupon(
                                                        res.couponId,
                                                        1
                                                    )
                                                }
                                            }
                                    }
                                    1 -> {   //已领取

                                        findViewById<TextView>(R.id.lu_btn).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.lu_btn).text = "已领取"
                                        findViewById<TextView>(R.id.lu_btn)
                                            .setBackgroundResource(R.mipmap.login_yuan1)
                                    }
                                }
                            }
                        }
                        "myShop" -> {
                            res.receiveStatus
                        }
                        "sShop" -> {
                            // Shows the available, claimed and used counts for the "sShop" view.
                            findViewById<TableLayout>(R.id.store_layout).visibility = View.VISIBLE
                            //可领取数
                            findViewById<TextView>(R.id.coupon_details_couponCount).text =
                                res.couponCount.toString()
                            //已领取数
                            findViewById<TextView>(R.id.coupon_details_couponReceive).text =
                                res.couponReceive.toString()
                            //已使用数
                            findViewById<TextView>(R.id.coupon_details_couponUsed).text =
                                res.couponUsed.toString()
                        }
                    }
                }, { ToastUtils.show(it.errorMsg) })

            }
        }
    }

    override fun onBackPressed() {
        // An empty Intent with RESULT_OK is returned on every back press.
        setResult(Activity.RESULT_OK, Intent())
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView and closes the socket opened by toWebSocketClient, so pushes no
        // longer act on a finished screen.
        webView?.destroy()
        webView = null
        if (null != mWebSocketClient) {
            mWebSocketClient?.close()
        }
    }
}
