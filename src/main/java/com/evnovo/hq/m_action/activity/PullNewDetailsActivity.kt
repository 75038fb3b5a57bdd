/*
 * Shows one coupon activity, identified by the "combileId" intent extra, with a register coupon
 * that leads to an app download and a share coupon that opens a share popup. initView reads the id
 * and wires the popup's buttons. initData requests the detail. The newDetailsResult observer then
 * fills the header, the HTML description, the popup's share fields and both coupon panels.
 * sharePopup is lateinit, so initView must assign it before any detail result reaches the
 * observer, because the observer writes its fields.
 */
package com.evnovo.hq.m_action.activity

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.SharePopup
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.vm.NewViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.checkApkExist
import com.evnovo.lib_basic.ext.discountInZhe
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toSystemWeb
import com.evnovo.lib_basic.utils.ToolImageLoader

class PullNewDetailsActivity : BaseVmActivity<NewViewModel>(R.layout.activity_pullnew_details) {

    var webView: WebView? = null

    /**
     * Defaults to 0 when the intent carries no "combileId". That 0 is then used for the detail
     * request and both coupon calls.
     */
    var combileId: Long = 0

    /**
     * Built once in initView. Its type and URL are filled only once the detail has loaded, so
     * sharing before then uses whatever defaults SharePopup has.
     */
    lateinit var sharePopup: SharePopup

    override fun initView() {
        setTitleName("活动详情")
        webView = findViewById(R.id.action_details_webview)
        combileId = intent.getLongExtra("combileId", 0L)
        sharePopup = SharePopup(this)
        // Both share buttons call sendCoupon before sharing, then close the popup. Whether the
        // share succeeds, the coupon request is already sent.
        sharePopup.findViewById<View>(com.evnovo.lib_basic.R.id.share_wx_friend).setOnClickListener {
            mViewModel.sendCoupon(combileId)
            sharePopup.share()
            sharePopup.dismiss()
        }
        sharePopup.findViewById<View>(com.evnovo.lib_basic.R.id.share_wx_quan).setOnClickListener {
            mViewModel.sendCoupon(combileId)
            sharePopup.share()
            sharePopup.dismiss()
        }

    }

    override fun initData() {
        mViewModel.getCouponActivityDetail(combileId)
    }

    override fun createObserver() {
        mViewModel.sendCouponResult.observe(this){}
        mViewModel.downloadRegisterCouponResult.observe(this){}
        // On success the data is bound to the views. On failure only the error message is toasted,
        // and the panels keep their layout state.
        mViewModel.newDetailsResult.observe(this) {
            parseState(it, { newDetailsData ->
                ToolImageLoader.loadImage(
                    this@PullNewDetailsActivity,
                    newDetailsData.couponAccUrl,
                    findViewById<ImageView>(R.id.action_details_image)
                )
                findViewById<TextView>(R.id.pullnew_details_title).text = newDetailsData.activityName
                findViewById<TextView>(R.id.pullnew_details_content).text = newDetailsData.subtitle
                findViewById<TextView>(R.id.pullnew_details_time).text =
                    "活动时间：${newDetailsData.couponBeginDate} 至 ${newDetailsData.couponEndDate}"
                sharePopup.type = 1
                // The shared link is the Android download URL, so recipients are sent to the app
                // download rather than to this page.
                sharePopup.shareUrl = newDetailsData.androidDownloadUrl
                sharePopup.shareTitle = newDetailsData.activityName
                sharePopup.shareDesc = newDetailsData.subtitle
                webView?.apply {
                    // couponDesc is treated as a UTF-8 HTML fragment with no base URL, so relative
                    // links or images inside it have nothing to resolve against.
                    loadDataWithBaseURL(null, newDetailsData.couponDesc, "text/html", "utf-8", null)
                    settings.javaScriptEnabled = true
                    settings.setSupportZoom(true)
                    settings.builtInZoomControls = true
                }
                newDetailsData.registerCoupon?.apply {
                 //领取优惠券  优惠券形式 1抵用券；2折扣券
                     setCoupon(this, findViewById(R.id.pullnew_details_left), findViewById<View>(R.id.pullnew_details_left).findViewById(R.id.item_pullnew_coupon))
                    // 領取情況 0未领取；1已领取
                    if (receiveStatus == 0) {
                        // The click listener is attached only while the register coupon is
                        // unclaimed, so a claimed coupon panel does nothing when tapped.
                        findViewById<View>(R.id.pullnew_details_left).setOnClickListener {
                            // If the package is already installed, only a toast is shown and no
                            // coupon or download request is made.
                            if (checkApkExist(newDetailsData.androidPackage)) {
                                ToastUtils.show("已安装")
                            } else {
                                //下载
                                mViewModel.downloadRegisterCoupon(combileId)
                                toSystemWeb(newDetailsData.androidDownloadUrl)
                            }
                        }
                    }
                }
                // A null shareCoupon skips this block, so the right panel keeps its layout
                // visibility.
                newDetailsData.shareCoupon?.apply {
                    setCoupon(this, findViewById(R.id.pullnew_details_right), findViewById<View>(R.id.pullnew_details_right).findViewById(R.id.item_pullnew_coupon))
                    // 領取情況 0未领取；1已领取
                    if (receiveStatus == 0) {
                        findViewById<View>(R.id.pullnew_details_right).setOnClickListener {
                            sharePopup.showPopupWindow()
                        }
                    }
                }

            }, { exception ->
                ToastUtils.show(exception.errorMsg)
            })
        }
    }

    /**
     * Makes the panel visible and picks the claimed or unclaimed background from receiveStatus.
     * Then it writes the label for the coupon form.
     */
    private fun setCoupon(itemCoupon: ItemCouponData, view: View, textView: TextView) {
        view.visibility = View.VISIBLE
        view.setBackgroundResource(
            if (itemCoupon.receiveStatus == 0) R.mipmap.bg_get_coupons else R.mipmap.bg_get_coupons_ed
        )
        //优惠券形式（1抵用券；2折扣券）
        when (itemCoupon.couponForm) {
            1 -> {
                // toInt drops any fraction, so an amount of 20.9 shows "20元优惠券".
                textView.text = "${itemCoupon.couponAmount.toInt()}元优惠券"
            }
            2 -> {
                // A rate is scaled to 折, keeping any fraction: 0.85 × 10 = 8.5 shows "8.5折优惠券". Any other
                // couponForm leaves the text unchanged.
                textView.text = "${itemCoupon.couponAmount.discountInZhe()}折优惠券"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView and then clearing the field releases it when the activity ends.
        // Later webView?. calls then do nothing.
        webView?.apply {
            destroy()
        }
        webView = null
    }
}
