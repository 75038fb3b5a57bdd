/*
 * Shows one store's visit details and lets the user clock in there. The store id comes from the
 * launching intent, and the activity asks the view model for that store's details. When the
 * details arrive, three photos and three text blocks are filled, and tapping a photo opens it in a
 * viewer. Tapping the clock-in button gets one location fix and submits it with the store id. A
 * successful submit fetches the details again.
 */
package com.evnovo.hq.m_workbench.activity

import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_map.BaiduLocateUtils

class ClockInActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_clockin) {

    /**
     * Defaults to 0 when the intent has no "storeId" extra; the same value is used for the details
     * request and for clock-in.
     */
    var storeId: Int = 0
    override fun initView() {
        setTitleName("工作打卡")
        storeId = intent.getIntExtra("storeId",0)
    }

    override fun initData() {
        // Reads storeId, so initView must have set it first; this also runs again after each
        // successful submit.
        getMViewModel().getStoreVisitDetail(storeId)
    }

    override fun createObserver() {
        getMViewModel().apply {
            submitResult.observe(this@ClockInActivity) {
                parseState(it, onSuccess = { success: Boolean ->
                    if (success) {
                        // A false result triggers no refresh and shows no toast.
                        initData()
                    }
                }, onError = {
                    ToastUtils.show(it.errorMsg)
                })
            }
            // Each new details emission sets the click listeners and text again, so they always
            // use the newest data.
            visitDetailsResult.observe(this@ClockInActivity, {
                parseState(it,onSuccess = { data ->
                    ToolImageLoader.loadRadius(this@ClockInActivity,data.doorHeadUrl,dp2px(5f),findViewById(R.id.clockin_image1))
                    ToolImageLoader.loadRadius(this@ClockInActivity,data.cashUrl,dp2px(5f),findViewById(R.id.clockin_image2))
                    ToolImageLoader.loadRadius(this@ClockInActivity,data.doorInUrl,dp2px(5f),findViewById(R.id.clockin_image3))

                    setOnClickListener(findViewById(R.id.clockin_image1),
                                        findViewById(R.id.clockin_image2),
                                        findViewById(R.id.clockin_image3)){
                        // Inside the listener, this is the tapped view, found by comparing it with
                        // each image; a null URL is passed on as "".
                        when(this){
                            this@ClockInActivity.findViewById<ImageView>(R.id.clockin_image1) -> this@ClockInActivity.lookImage(data.doorHeadUrl?:"")
                            this@ClockInActivity.findViewById<ImageView>(R.id.clockin_image2) -> this@ClockInActivity.lookImage(data.cashUrl?:"")
                            this@ClockInActivity.findViewById<ImageView>(R.id.clockin_image3) -> this@ClockInActivity.lookImage(data.doorInUrl?:"")
                        }
                    }

                    findViewById<TextView>(R.id.clockin_text1).text = "门店名称：${data.storeName}\n开店时间：${data.addTime}\n店主姓名：${data.storekeeperName}"
                    findViewById<TextView>(R.id.clockin_text2).text = "联系方式：${data.storekeeperTel}\n店铺状态：${if(data.storeStatus==0) "休息" else "营业"}"
                    findViewById<TextView>(R.id.clockin_text3).text = "店铺地址：${data.address}"

                    // Locate once, then submit the clock-in with the current coordinates
                    findViewById<TextView>(R.id.clockin_daka).setOnClickListener { view ->
                        BaiduLocateUtils().startOne(this@ClockInActivity){ localData ->
                            view?.let {
                                // Longitude goes first and latitude second, both as strings; each
                                // tap starts a new one-shot location request.
                                getMViewModel().workClock(storeId, localData.longitude.toString(),
                                    localData.latitude.toString())
                            }
                        }
                    }
                },onError = {
                    ToastUtils.show(it.errorMsg)
                })
            })


        }
    }

}
