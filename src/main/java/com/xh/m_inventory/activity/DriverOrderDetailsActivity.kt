/*
 * Takes one logistics order through its last two steps. Loading the detail sets status, fills the
 * goods and contact views, and copies the shown address into mData. The photo and video buttons
 * upload media, and the returned URLs land in mData. The confirm button adds the current location
 * and posts mData as a map: to pick-up when status is 15, to send otherwise. A true answer from
 * either post shows a toast and closes the screen.
 */
package com.xh.m_inventory.activity

import androidx.lifecycle.ViewModelProvider
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.SendGoodsData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_driver_order_details.*

/**
 * 订单详情 of a driver's confirmed logistics order "orderId" (DriverLogisticsOrderActivity opens
 * it for status 15, 20 and 25): at 15 the driver picks the goods up at the warehouse, later
 * delivers them to the buyer (the send-goods request with type 2), each with a picture and a video
 * and the driver's place. Written here: the sources name it but lack it.
 */
class DriverOrderDetailsActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_driver_order_details) {

    var mData = SendGoodsData().apply { type = 2 }
    // Stays 0 until the detail loads. After that it picks the warehouse or buyer contact and
    // decides which post the confirm button makes.
    var status = 0
    // Created on first use from this activity's ViewModelProvider, so the upload calls and the
    // observers below share one instance.
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }

    override fun initView() {
        setNewTitleName("订单详情")
        mData.orderId = intent.getIntExtra("orderId", 0)
        dod_tv_pz_tv.setOnClickListener { pickMedia { uploadViewModel.upload(it) } }
        dod_tv_sp_tv.setOnClickListener { pickMedia(true) { uploadViewModel.uploadVideo(it) } }
        dod_tv_bj_ok.setOnClickListener {
            // The location is read from ToolCache when the button is tapped, not when the screen
            // opened.
            mData.latitude = ToolCache.latitude
            mData.longitude = ToolCache.longitude
            if (status == 15) mViewModel.postPickupGoods(mData.toMap()) else mViewModel.postSendGoods(mData.toMap())
        }
    }

    override fun initData() {
        mViewModel.getLogisticsOrderDetail(mData.orderId)
    }

    override fun createObserver() {
        mViewModel.toLogisticsOrderDetail.observe(this) { resultState ->
            parseState(resultState, {
                status = it.status
                ToolImageLoader.loadRadius(this, it.goodsMainUrl, 20, dod_img)
                dod_tv_name.text = it.goodsName
                dod_tv_sum.text = it.goodsNums.toString()
                // Weight and volume show two decimals: 3 shows as 3.00.
                dod_tv_sum2.text = String.format("%.02f", it.weight)
                dod_tv_sum3.text = it.specs
                dod_tv_sum4.text = String.format("%.02f", it.volume)
                dod_tv_bj.text = "¥" + String.format("%.02f", it.transportPrice)
                // Before pick-up the warehouse is the way to go, afterwards the buyer.
                if (status == 15) {
                    dod_tv_name_tv.text = "姓名：${it.warehouseName}"
                    dod_tv_moe_tv.text = "电话：${it.warehouseMobile}"
                    dod_tv_dz_tv.text = "地址：${it.warehouseAddress}"
                    // A null address is stored as an empty string.
                    mData.address = it.warehouseAddress ?: ""
                    dod_tv_bj_ok.text = "确认取货"
                } else {
                    dod_tv_name_tv.text = "姓名：${it.receiveName}"
                    dod_tv_moe_tv.text = "电话：${it.receiveMobile}"
                    dod_tv_dz_tv.text = "地址：${it.receiveAddress}"
                    mData.address = it.receiveAddress ?: ""
                    dod_tv_bj_ok.text = "确认送达"
                }
            })
        }
        mViewModel.toPickupGoods.observe(this) { resultState ->
            parseState(resultState, {
                // A false answer without an error does nothing, and the screen stays open.
                if (it) {
                    ToastUtils.show("取货成功")
                    finish()
                }
            }, { ToastUtils.show(it.errorMsg) })
        }
        mViewModel.toSendGoods.observe(this) { resultState ->
            parseState(resultState, {
                if (it) {
                    ToastUtils.show("送达成功")
                    finish()
                }
            }, { ToastUtils.show(it.errorMsg) })
        }
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, {
                // Only the first returned URL is kept, and that picture also replaces the photo
                // button's image.
                mData.imageUrl = it[0]
                ToolImageLoader.loadRadius(this, it[0], 20, dod_tv_pz_tv)
            }, { ToastUtils.show(it.errorMsg) })
        }
        // The video URL is only stored; nothing is shown for it.
        uploadViewModel.uploadVideoResult.observe(this) { resultState ->
            parseState(resultState, { mData.videoUrl = it }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
