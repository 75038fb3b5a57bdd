/*
 * Shows one monitoring order's detail and lets the user grab it. initData reads adPictureId from
 * the launching intent and requests the detail. The observers set up in createObserver then fill
 * the images, text rows and price from the result. The grab button sends the same adPictureId to
 * gradMonitor, and a successful grab closes the screen and raises a shared flag.
 */
package com.evnovo.hq.quad.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.getMediaTypeText
import com.evnovo.hq.quad.vm.MonitorViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 监测抢单详情
 */
class MonitorOrderActivity : BaseVmActivity<MonitorViewModel>(R.layout.activity_monitor_order) {
    /**
     * Shared by the detail request and the grab click, so both always refer to the same order;
     * stays 0 until initData runs.
     */
    var adPictureId = 0
    lateinit var imageView1: ImageView
    lateinit var imageView2: ImageView
    lateinit var imageView3: ImageView
    lateinit var textView1: TextView
    lateinit var textView2: TextView
    lateinit var textView3: TextView
    private lateinit var mMapView: AMap

    override fun initView() {
        setTitleName("监测订单")
        imageView1 = findViewById(R.id.quad_media_add_image1)
        imageView2 = findViewById(R.id.quad_media_add_image2)
        imageView3 = findViewById(R.id.quad_media_add_video)
        textView1 = findViewById(R.id.include_three_text1)
        textView2 = findViewById(R.id.include_three_text2)
        textView3 = findViewById(R.id.include_three_text3)
        textView1.text = "上刊照片"
        textView2.text = "上刊带报头"
        textView3.text = "上刊视频"
        // The id is read when the button is clicked, not when the listener is attached, so it
        // picks up the value set later in initData.
        findViewById<TextView>(R.id.monitor_grad_btn).setOnClickListener {
            mViewModel.gradMonitor(adPictureId)
        }
        mMapView = findViewById<MapView>(R.id.monitor_order_mapview).map
        // The map is created with no saved state, so nothing is restored from an earlier instance.
        findViewById<MapView>(R.id.monitor_order_mapview).onCreate(null)
    }

    override fun initData() {
        // If the extra is absent, 0 is used as the order id for both requests.
        adPictureId = intent.getIntExtra("adPictureId", 0)
        mViewModel.getDetectOrderDetail(adPictureId)
    }

    override fun createObserver() {
        mViewModel.detalsResult.observe(this, Observer {
            parseState(it, {
                // The close-shot image is used twice: once for the header image and once for the
                // first thumbnail, all with corner radius 3.
                ToolImageLoader.loadRadius(this,it.upPictureCloseShotImg,3,findViewById(R.id.quad_monitor_order_image))

                ToolImageLoader.loadRadius(this,it.upPictureCloseShotImg,3,imageView1)
                ToolImageLoader.loadRadius(this,it.upPictureVistImg,3,imageView2)
                ToolImageLoader.loadRadius(this,it.upPictureVideoUrl,3,imageView3)
                // Each lambda captures this result's URLs, so every new detail result rebinds the
                // previews; x is the clicked view and is not used.
                imageView1.setOnClickListener {x->this.lookImage(it.upPictureCloseShotImg)}
                imageView2.setOnClickListener {x->this.lookImage(it.upPictureVistImg)}
                imageView3.setOnClickListener {x->this.lookVideo(it.upPictureVideoUrl)}
                findViewById<TextView>(R.id.monitor_details_text1).text = "订单编号：" + it.orderNo
                findViewById<TextView>(R.id.monitor_details_text2).text = "客户名称：" + it.userName
                findViewById<TextView>(R.id.monitor_details_text3).text = "媒体形式：" + it.mediaType.getMediaTypeText()
                findViewById<TextView>(R.id.monitor_details_text4).text = "媒体地址：" + it.address
                findViewById<TextView>(R.id.monitor_details_text5).text =
                    "监测周期：" + it.startDate + " 至 " + it.endDate
                // The price is shown as a plain prefix join, e.g. welfarePrice 200 gives "¥ 200".
                findViewById<TextView>(R.id.monitor_details_text6).text = "¥ ${it.welfarePrice}"

            }, {
                    //请求失败
                ToastUtils.show(it.errorMsg)
                })
        })
        mViewModel.gradResult.observe(this, Observer {
            parseState(it, {
                ToastUtils.show("抢单成功")
                finish()
                // postValue only queues the update, so the flag still reaches observers of
                // mAppModel after finish() has been called on this screen.
                mAppModel.isMonitorGrad.postValue(true)
            }, {
                //请求失败
                ToastUtils.show(it.errorMsg)
            })
        })
    }

}
