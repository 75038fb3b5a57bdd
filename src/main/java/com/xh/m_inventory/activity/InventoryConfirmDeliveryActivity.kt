/*
 * Ships one order as the supplier. The order detail fills the goods and receiver rows and supplies
 * the warehouse address. The two pickers upload a picture and a video, and the submit tap sends
 * everything gathered in mData. mData is the shared state: observers fill in address, imageUrl and
 * videoUrl as answers arrive, and the tap adds the number and the cached coordinates, so whatever
 * has arrived by the tap is what is sent. A true answer closes the screen with RESULT_OK so the
 * caller can reload.
 */
package com.xh.m_inventory.activity

import androidx.lifecycle.ViewModelProvider
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.SendGoodsData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_confirm_delivery.*

/**
 * 确认发货: the supplier ships the order "orderId" (opened for status 20 from the seller's order
 * lists, for a result): the logistics number, a picture and a video of the goods, sent as the
 * send-goods request with type 1 (the supplier's shipment; the driver's delivery is type 2).
 * Written here: the sources name it but lack it.
 */
class InventoryConfirmDeliveryActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_confirm_delivery) {

    // Built once per screen with type 1; a second picture or video upload overwrites the earlier
    // URL, so the last upload wins.
    var mData = SendGoodsData().apply { type = 1 }
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }

    override fun initView() {
        setNewTitleName("确认发货")
        // A missing extra gives 0, which is then used for both the detail request and the
        // shipment.
        mData.orderId = intent.getIntExtra("orderId", 0)
        icd_ing_pz.setOnClickListener { pickMedia { uploadViewModel.upload(it) } }
        icd_ing_sp.setOnClickListener { pickMedia(true) { uploadViewModel.uploadVideo(it) } }
        icd_tv_tj.setOnClickListener {
            mData.logisticsNumber = icd_et_bh.toText()
            mData.latitude = ToolCache.latitude
            mData.longitude = ToolCache.longitude
            // The coordinates are read from the cache at the moment of the tap, not when the
            // screen opened.
            mViewModel.postSendGoods(mData.toMap())
        }
    }

    override fun initData() {
        mViewModel.getQkcOrderDetail(mData.orderId)
    }

    override fun createObserver() {
        mViewModel.toQkcOrderDetail.observe(this) { resultState ->
            parseState(resultState, {
                ToolImageLoader.loadRadius(this, it.goodsMainUrl, 20, icd_img)
                icd_tv_name.text = it.goodsName
                icd_tv_sum.text = "x${it.goodsNums}"
                icd_tv_name_tv.text = "姓名：${it.receiveName}"
                icd_tv_moe_tv.text = "电话：${it.receiveMobile}"
                icd_tv_dz_tv.text = "地址：${it.receiveAddress}"
                // A null warehouse address is sent as an empty string rather than left unset.
                mData.address = it.warehouseAddress ?: ""
            })
        }
        mViewModel.toSendGoods.observe(this) { resultState ->
            parseState(resultState, {
                // A false answer does nothing: no toast is shown and the screen stays open.
                if (it) {
                    ToastUtils.show("发货成功")
                    setResult(RESULT_OK)
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, {
                // Only the first URL of the returned list is kept, since a single path was
                // uploaded.
                mData.imageUrl = it[0]
                ToolImageLoader.loadRadius(this, it[0], 20, icd_ing_pz)
            }, { ToastUtils.show(it.errorMsg) })
        }
        uploadViewModel.uploadVideoResult.observe(this) { resultState ->
            parseState(resultState, { mData.videoUrl = it }, { ToastUtils.show(it.errorMsg) })
        }
    }
}

/** The fields of a shipment or delivery as the send-goods and pick-up requests take them. */
internal fun SendGoodsData.toMap(): HashMap<String, Any> = hashMapOf(
    "token" to ToolCache.user.token, "orderId" to orderId, "type" to type, "address" to address,
    "latitude" to latitude, "longitude" to longitude, "imageUrl" to imageUrl, "videoUrl" to videoUrl,
    "logisticsNumber" to logisticsNumber
)
