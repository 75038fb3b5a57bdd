/*
 * Shows one charity activity's details, identified by the "id" intent extra, and lets a logged-in
 * user either donate or install a partner app. initView wires the buttons and popups, initData
 * asks WelfareViewModel for the details, and createObserver turns each LiveData result into UI
 * updates or the next request. A donation runs through a fixed chain: the pay popup, then the
 * pay-type chooser, then createDonationOrder, then intResult, then PayViewModel.orderPay, then
 * payResult, which starts the payment. itemWelfareData is the shared state: the buttons do nothing
 * until the detail observer has set it.
 */
package com.evnovo.hq.m_action.gy

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.DownloadPopup
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.WelfarePayPopup
import com.evnovo.hq.m_action.data.ItemWelfareData
import com.evnovo.hq.m_action.vm.WelfareViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.checkApkExist
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toSystemWeb
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class WelfareDetailsActivity : BaseVmActivity<WelfareViewModel>(R.layout.activity_welfare_details) {
    var webView: WebView? = null
    lateinit var welfarePayPopup: WelfarePayPopup
    lateinit var downloadPopup: DownloadPopup
    var itemWelfareData: ItemWelfareData? = null
    /**
     * Read from the intent extra at the end of initView; it is 0 when the extra is missing.
     * initData sends whatever value it holds.
     */
    var id = 0
    val payViewModel : PayViewModel by lazy {  ViewModelProvider(this).get(PayViewModel::class.java) }
    /**
     * Kept as a field because the intResult observer reads it after the order comes back, so it
     * must still hold the last chooser button pressed. pay_type_wx sets 2 and pay_type_alipay sets
     * 1.
     */
    var payType = 2
    override fun initView() {
        setTitleName("晴川公益")
        webView = findViewById(R.id.welfare_webview)
        welfarePayPopup = WelfarePayPopup(this)
        downloadPopup = DownloadPopup(this)

        // Nothing happens when the user is logged out or the details have not loaded yet, so the
        // pay popup never opens without a title and amount.
        findViewById<TextView>(R.id.welfare_details_mj).setOnClickListener {
            if (ToolCache.isLogin()){
                if (itemWelfareData!=null){
                    welfarePayPopup.showPopupWindow()
                }
            }
        }
        findViewById<TextView>(R.id.welfare_details_zl).setOnClickListener {
            if (ToolCache.isLogin()){
              if (itemWelfareData != null){
                  // Only status 0 goes on. A successful submitResult sets the status to 1, so
                  // later taps show the second toast instead.
                  if (itemWelfareData!!.downloadStatus==0){
                      if (!checkApkExist(itemWelfareData!!.androidPackage)){
                          downloadPopup.showPopupWindow()
                      }else{
                          ToastUtils.show("已安装")
                      }
                  }else{
                      ToastUtils.show("您已助力过")
                  }
              }
            }
        }

        welfarePayPopup.findViewById<View>(R.id.pop_pay).setOnClickListener {
            welfarePayPopup.dismiss()
            // The pay popup is dismissed before the type chooser opens, so only one popup shows at
            // a time. The true argument on each withClick is passed alongside the listener.
            QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_paytype)
                    .config(QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(R.id.pay_type_wx,View.OnClickListener {
                                payType = 2
                                // This only sends the request; the order result comes back through
                                // the intResult observer.
                                mViewModel.createDonationOrder(itemWelfareData?.activityId!!,payType)
                            },true)
                            .withClick(R.id.pay_type_alipay,View.OnClickListener {
                                payType = 1
                                mViewModel.createDonationOrder(itemWelfareData?.activityId!!,payType)
                            },true)
                    ).show()

        }
        downloadPopup.findViewById<View>(R.id.pop_down_down).setOnClickListener {
            downloadPopup.dismiss()
            // Opens the download URL in the system browser and reports the download at the same
            // time. Both calls read itemWelfareData with !!.
            toSystemWeb(itemWelfareData?.androidDownloadUrl!!)
            mViewModel.downloadCharitableApp(itemWelfareData?.activityId!!)
        }
        id = intent.getIntExtra("id", 0)
    }

    override fun initData() {
        mViewModel.getCharitableActivityDetail(id)
    }

    override fun createObserver() {
        // After a login succeeds, the details are fetched again, which refreshes downloadStatus
        // and the popup contents for the new user.
        mAppModel.isLoginSuccess().observeInActivity(this) {
         if (it){
             initData()
         }
        }
        mAppModel.isOrderPay().observeInActivity(this) {
            if (it){
                ToastUtils.show("募捐成功")
            }else{
                ToastUtils.show("募捐失败")
            }
        }
        // A non-null wxPay is passed to WxPay. Otherwise the aliPay payUrl goes to PayTask.payV2.
        payViewModel.payResult.observe(this, Observer {
                        parseState(it, {
                            if (it.wxPay != null) {
                                payViewModel.WxPay(it)
                            } else {
                                // payV2 runs inside GlobalScope.launch, which uses the default
                                // dispatcher, so the main thread is not blocked.
                                GlobalScope.launch {
                                    val pay = PayTask(this@WelfareDetailsActivity)
                                    val result = pay.payV2(it.aliPay.payUrl.toString(), true)
                                    val resultStatus = PayResult(result)
                                    val statu = resultStatus.resultStatus
                                    // The result status is compared with the string "9000" to
                                    // choose between the two toasts.
                                    if (TextUtils.equals(statu, "9000")) {
                                        ToastUtils.show("募捐成功")
                                    } else {
                                        ToastUtils.show("募捐失败")
                                    }
                                }
                            }
                        }, {
                            ToastUtils.show(it.errorMsg)
                        })
        })
        mViewModel.intResult.observe(this) {
            parseState(it,{
                // The value from createDonationOrder is passed on with the payType stored above
                // and the fixed arguments 0 and 4. Its reply arrives at payResult.
                payViewModel.orderPay(0,it, payType,4)
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.submitResult.observe(this) {
            parseState(it,{
             if (it) {
                 // This updates only the local copy, so the download button's check changes
                 // without fetching the details again.
                 itemWelfareData?.downloadStatus = 1
             }
            },{
                ToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.welfareDetails.observe(this){
            parseState(it,{
                // Setting this first enables the click handlers in initView, which all test or
                // unwrap this field.
                itemWelfareData = it
                val imageView = findViewById<ImageView>(R.id.welfare_details_image)
                // The named parameter keeps `it` pointing to the detail object rather than the
                // clicked view. The same applies to the phone listener below.
                imageView.setOnClickListener { _ ->
                    this.lookImage(it.activityAccUrl)
                }
                ToolImageLoader.loadImage(this,it.activityAccUrl,imageView)
                findViewById<TextView>(R.id.welfare_details_title).text = it.activityName
                findViewById<TextView>(R.id.welfare_details_name_and_time).text = "项目负责人：${it.contactName}       ${it.endDate}"
                findViewById<TextView>(R.id.welfare_details_phone).text = "负责人联系方式：${it.contactNumber}"
                findViewById<TextView>(R.id.phone_layout).text = it.contactNumber
                findViewById<TextView>(R.id.phone_layout).setOnClickListener { _ ->
                    if (!it.contactNumber.isNullOrEmpty()){
                        this.callPhone(it.contactNumber.toString())
                    }
                }

                // The HTML description is loaded with a null base URL. JavaScript and zoom are
                // turned on after the load call, each time the details arrive.
                webView?.apply {
                    this.loadDataWithBaseURL(null, it.activityDesc,
                            "text/html", "utf-8", null);
                    settings.run {
                        javaScriptEnabled =  true
                        this.setSupportZoom(true)
                        this.builtInZoomControls = true
                    }
                }
                // Both popups are filled in from the same detail object, so they show the values
                // from the most recent fetch.
                downloadPopup.actionId = it.activityId
                downloadPopup.setImage(it.appUrl)
                downloadPopup.setTitle(it.appName)
                downloadPopup.setDesc(it.activityName)
                downloadPopup.downloadUrl = it.androidDownloadUrl
                welfarePayPopup. setTitle(it.activityName)
                welfarePayPopup.setMoney(it.amount)
                downloadCharitableApp()
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun onRestart() {
        super.onRestart()
        downloadCharitableApp()
    }

    private fun downloadCharitableApp() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the field to null after destroy makes the webView?.apply in the detail observer
        // skip any later call, instead of touching a destroyed view.
        webView?.destroy()
        webView = null
    }

}
