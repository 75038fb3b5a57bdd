/*
 * Redeem-code screen where the user types or scans a code and either gets routed to another screen
 * or sees coupon details that can then be exchanged. Typed and scanned codes go through the same
 * substring checks: "PT", "MS" and "TG" open the order details route, "HB" opens the merge screen,
 * and the code is then looked up through CouponViewModel with the cached location. The
 * detailsResult observer shows either the store details with the exchange button or an error
 * panel. The exchange button sends the field text to convertCoupon, and a successful submitResult
 * opens ExchangeSuccessActivity. The redeemCode field is shared by the click handler, the scan
 * result and the lookup-failure path.
 */
package com.evnovo.hq.m_action.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 优惠券兑换界面
 */
class CouponExchangeActivity :
    BaseVmActivity<CouponViewModel>(R.layout.activity_coupon_exchange) {

    /**
     * Kept as a field so the details observer can reach it and onDestroy can release it.
     */
    var webView: WebView? = null
    /**
     * Last code taken from the field or the scanner; reset to empty when the details lookup fails.
     */
    var redeemCode = ""
    /**
     * Tags the scanner launch so onActivityResult can tell its result apart from other results.
     */
    val REQUEST_CODE_SCAN: Int = 1

    override fun initView() {
        setTitleName("兑换")
        webView = findViewById(R.id.coupon_webview)
        // One listener serves all three views; inside the lambda `this` is the clicked view, and
        // each branch compares it with a fresh findViewById lookup to decide what to do.
        setOnClickListener(
            findViewById<TextView>(R.id.exchange_search),
            findViewById<TextView>(R.id.coupon_exchange_btn),
            findViewById<ImageView>(R.id.exchange_search_img)
        ) {
            if (this == this@CouponExchangeActivity.findViewById<TextView>(R.id.exchange_search)) {
                // An empty field only shows a toast; the return leaves this click without routing
                // or any lookup.
                if (this@CouponExchangeActivity.findViewById<EditText>(R.id.exchange_search_edittext).toText()
                        .isNullOrEmpty()
                ) {
                    ToastUtils.show("请输入兑换码")
                    return@setOnClickListener
                }
                val result = this@CouponExchangeActivity.findViewById<EditText>(R.id.exchange_search_edittext).toText()
                // contains matches the marker anywhere in the text, so "AB12PT9" takes this route.
                // The checks are separate ifs, so a code holding both "PT" and "TG" starts both
                // navigations.
                if (result.contains("PT")) {
                    ARouter.getInstance().build("/tg/KillOrderDetailsActivity")
                        .withString("typeView", "PT")
                        .withString("codeTG", result).navigation()
                    finish()
                }
                if (result.contains("MS")) {
                    ARouter.getInstance().build("/tg/KillOrderDetailsActivity")
                        .withString("typeView", "MS")
                        .withString("codeTG", result).navigation()
                    finish()
                }
                if (result.contains("TG")) {
                    ARouter.getInstance().build("/tg/KillOrderDetailsActivity")
                        .withString("typeView", "TG")
                        .withString("codeTG", result).navigation()
                    finish()
                }
                // Codes containing "HB" open MergeExchangeCouponsActivity and pass the raw text
                // under the "result" extra.
                if (result.contains("HB")) {
                    startActivity(
                        Intent(this@CouponExchangeActivity, MergeExchangeCouponsActivity::class.java).putExtra(
                            "result",
                            result
                        )
                    )
                    finish()
                }
                // The field is read again here, and the cached latitude and longitude from
                // ToolCache go with the code.
                mViewModel.getCouponDetailByRedeemCode(
                    this@CouponExchangeActivity.findViewById<EditText>(R.id.exchange_search_edittext).toText(),
                    latitude = ToolCache.latitude,
                    longitude = ToolCache.longitude
                )
            }
            // The exchange button converts whatever the field holds at click time. The button is
            // made visible only by a successful details lookup and is hidden again when a lookup
            // fails.
            if (this == this@CouponExchangeActivity.findViewById<TextView>(R.id.coupon_exchange_btn)) {
                redeemCode = this@CouponExchangeActivity.findViewById<EditText>(R.id.exchange_search_edittext).toText()
                mViewModel.convertCoupon(redeemCode)
            }
            if (this == this@CouponExchangeActivity.findViewById<ImageView>(R.id.exchange_search_img)) {
                // RxPermissions emits a single boolean for the whole request, true only when all
                // three permissions are granted.
                RxPermissions(this@CouponExchangeActivity)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe { granted ->
                        if (granted) {
                            // 打开扫描二维码
                            val startAnimation = ActivityOptionsCompat.makeCustomAnimation(
                                this@CouponExchangeActivity, com.evnovo.hq.m_action.R.anim.insw,
                                com.evnovo.hq.m_action.R.anim.out
                            )
                            // The scanner opens for a result with custom enter and exit
                            // animations, and its text comes back to onActivityResult under
                            // REQUEST_CODE_SCAN.
                            val intent = Intent(this@CouponExchangeActivity, EasyCaptureActivity::class.java)
                            ActivityCompat.startActivityForResult(
                                this@CouponExchangeActivity,
                                intent,
                                REQUEST_CODE_SCAN,
                                startAnimation.toBundle()
                            )
                        } else {
                            ToastUtils.show("请给与相应权限")
                        }
                    }
            }
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans, or results with any other code, are dropped without a message.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SCAN -> {
                    if (data != null) {
                        // The scanner returns its decoded text under the "SCAN_RESULT" extra.
                        val result = data.getStringExtra("SCAN_RESULT")
                        Log.i("TAG", "onActivityResult: $result")
                        if (result.isNullOrEmpty()) {
                            ToastUtils.show("没有扫描到数据")
                        } else {
                            // The scanned text is copied into the field so a later exchange-button
                            // press converts this code.
                            findViewById<EditText>(R.id.exchange_search_edittext).setText(result)
                            if (result.contains("PT")) {
                                ARouter.getInstance().build("/tg/KillOrderDetailsActivity")
                                    .withString("typeView", "PT")
                                    .withString("codeTG", result).navigation()
                                finish()
                            }
                            if (result.contains("MS")) {
                                ARouter.getInstance().build("/tg/KillOrderDetailsActivity")
                                    .withString("typeView", "MS")
                                    .withString("codeTG", result).navigation()
                                finish()
                            }
                            if (result.contains("TG")) {
                                ARouter.getInstance().build("/tg/KillOrderDetailsActivity")
                                    .withString("typeView", "TG")
                                    .withString("codeTG", result).navigation()
                                finish()
                            }
                            if (result.contains("HB")) {
                                startActivity(
                                    Intent(
                                        this,
                                        MergeExchangeCouponsActivity::class.java
                                    ).putExtra("result", result)
                                )
                                finish()
                            }
                            // Keeps redeemCode matching the scanned code, the same way the
                            // exchange button sets it from the field.
                            redeemCode = result
                            mViewModel.getCouponDetailByRedeemCode(
                                redeemCode,
                                latitude = ToolCache.latitude,
                                longitude = ToolCache.longitude
                            )
                        }
                    }
                }
            }
        }
    }

    override fun createObserver() {
        // parseState splits each emitted state into a success callback and an error callback. On
        // success the payload is passed on under "payId".
        mViewModel.submitResult.observe(this, {
            parseState(it, {
                // The success screen opens only when the payload's text form is not empty;
                // otherwise the screen stays as it is.
                if (!it.toString().isNullOrEmpty()) {
                    startActivity(
                        Intent(this, ExchangeSuccessActivity::class.java).putExtra("payId", it)
                    )
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })

        // On a successful lookup the details block and exchange button appear and the error panel
        // hides. A failure does the reverse and shows the error message.
        mViewModel.detailsResult.observe(this, {
            parseState(it, {
                findViewById<View>(R.id.coupon_exchange_details).visibility = View.VISIBLE
                findViewById<TextView>(R.id.coupon_exchange_btn).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.coupon_exchange_error_layout).visibility =
                    View.GONE
                findViewById<TextView>(R.id.coupon_details_place_title).text = it.storeName
                // A null image address is turned into an empty string before the circle-crop load.
                ToolImageLoader.loadCircleCrop(
                    this,
                    it.storeListImage ?: "",
                    findViewById<ImageView>(R.id.coupon_details_image)
                )
                // The detail lines are built by string concatenation, so any null field appears as
                // the text "null".
                findViewById<TextView>(R.id.coupon_details_content).text =
                    "活动门店：" + it.storeName + "\n活动时间：" + it.couponBeginDate + " 至 " + it.couponEndDate + "\n联系方式：" + it.mobile + "\n活动详情：" + it.couponDesc + "\n活动规则：" + it.couponRule + "\n"
                webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                //用javascript控制
                webView?.settings?.javaScriptEnabled = true
                // Zoom is allowed by gesture, while the built-in zoom buttons stay switched off.
                webView?.settings?.setSupportZoom(true)
                webView?.settings?.builtInZoomControls = false
            }, {
                // Cleared so it no longer holds a code whose lookup failed.
                redeemCode = ""
                findViewById<View>(R.id.coupon_exchange_details).visibility = View.GONE
                findViewById<TextView>(R.id.coupon_exchange_btn).visibility = View.GONE
                findViewById<LinearLayout>(R.id.coupon_exchange_error_layout).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.coupon_exchange_error_text).text = it.errorMsg
            })
        })
    }

    /**
     * The WebView is destroyed after the base teardown, and the field is set to null so the
     * activity drops its reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
        webView = null
    }
}
