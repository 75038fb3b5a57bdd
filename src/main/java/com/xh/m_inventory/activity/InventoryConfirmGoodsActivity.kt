/*
 * Confirms receipt of one order as the buyer. The buyer's logistics detail fills the supplier,
 * goods, price and freight rows and supplies the delivery address. The pickers upload one picture
 * and one inspection video, and the submit tap sends the gathered fields with the coordinates
 * cached at that moment. mData holds the state that the observers and the tap share, and the
 * address shown is the same value as the address sent. Any successful answer ends the screen with
 * RESULT_OK.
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
import com.xh.m_inventory.data.ConfirmData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_confirm_goods.*

/**
 * 确认收货: the buyer's order "orderId" (InventoryMyOrderActivity opens it for status 30), with a
 * picture and an inspection video of the goods, sent with the place of receipt. Written here: the
 * sources name it but lack it.
 */
class InventoryConfirmGoodsActivity : BaseVmActivity<InventoryViewModel>(R.layout.activity_confirm_goods) {

    var mData = ConfirmData()
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }

    override fun initView() {
        setNewTitleName("确认收货")
        mData.orderId = intent.getIntExtra("orderId", 0)
        confirm_goods_img_img.setOnClickListener { pickMedia { uploadViewModel.upload(it) } }
        confirm_goods_img_video.setOnClickListener { pickMedia(true) { uploadViewModel.uploadVideo(it) } }
        confirm_goods_tv_fh.setOnClickListener {
            mData.latitude = ToolCache.latitude
            mData.longitude = ToolCache.longitude
            // The request map is built inline with the same keys as SendGoodsData.toMap, minus
            // type and logisticsNumber.
            mViewModel.postConfirmReceipt(
                hashMapOf(
                    "token" to ToolCache.user.token, "orderId" to mData.orderId, "address" to mData.address,
                    "imageUrl" to mData.imageUrl, "videoUrl" to mData.videoUrl,
                    "latitude" to mData.latitude, "longitude" to mData.longitude
                )
            )
        }
    }

    override fun initData() {
        mViewModel.getLogisticsDetailByBuyer(mData.orderId)
    }

    override fun createObserver() {
        mViewModel.toLogisticsDetailByBuyer.observe(this) { resultState ->
            parseState(resultState, {
                confirm_goods_tv_shop_name.text = it.supplierName
                confirm_goods_tv_sj.text = it.addTime
                ToolImageLoader.loadRadius(this, it.goodsMainUrl ?: "", 20, confirm_goods_img_t)
                confirm_goods_tv_name.text = it.goodsName
                // Shown with two decimals, so a price of 12.5 shows as ¥12.50; the order amount
                // below is shown as its plain string form, without that rounding.
                confirm_goods_tv_jg.text = "¥" + String.format("%.02f", it.goodsPrice)
                confirm_goods_tv_sl.text = "x" + it.goodsNums
                confirm_goods_tv_hk.text = "¥" + it.orderAmount
                // Without a vehicle, the freight label and value keep whatever the layout gives
                // them.
                it.logisticsVehicle?.let { v ->
                    confirm_goods_tv_yf_tv.text = "运费: "
                    confirm_goods_tv_yf.text = "¥" + String.format("%.02f", v.transportPrice)
                }
                // A null address becomes empty, and that empty value is what the confirm request
                // sends.
                mData.address = it.address ?: ""
                confirm_goods_tv_di_zhi.text = mData.address
            })
        }
        mViewModel.toConfirmReceipt.observe(this) { resultState ->
            parseState(resultState, {
                // Unlike the shipment screen, the success value itself is not checked before
                // closing.
                ToastUtils.show("收货成功")
                setResult(RESULT_OK)
                finish()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, {
                // Only the first returned URL is kept; a new upload replaces the picture and the
                // stored URL.
                mData.imageUrl = it[0]
                ToolImageLoader.loadRadius(this, it[0], 20, confirm_goods_img_img)
            }, { ToastUtils.show(it.errorMsg) })
        }
        uploadViewModel.uploadVideoResult.observe(this) { resultState ->
            parseState(resultState, { mData.videoUrl = it }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
