/*
 * Shows one goods item by the goodsId extra. The detail answer fills the text rows, loads the HTML
 * description into a WebView and stores the supplier's contact for the call button. The order
 * button forwards the same goodsId to the ordering screen, read again from the intent, so a
 * missing extra sends 0 both times.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_goods_details.*

/**
 * 商品详情: one goods item of the search list ("goodsId"), with 立即下单 (order it) and 电话咨询
 * (call the supplier's contact). Written here: the sources name it but lack it.
 */
class InventoryGoodsDetailsActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_goods_details) {

    // Empty until the detail arrives, so a tap on the call button before then, or for goods with
    // no contact, only shows a toast.
    var contactWay = ""

    override fun initView() {
        setNewTitleName("商品详情")
        inventory_goods_details_tv_ljxd.setOnClickListener {
            startActivity(
                Intent(this, InventoryImmediatelyOrderActivity::class.java)
                    .putExtra("goodsId", intent.getIntExtra("goodsId", 0))
            )
        }
        inventory_goods_details_tv_dhzx.setOnClickListener {
            if (contactWay.isEmpty()) ToastUtils.show("暂无联系方式") else callPhone(this, contactWay)
        }
    }

    override fun initData() {
        mViewModel.postGoodExhibition(intent.getIntExtra("goodsId", 0))
    }

    override fun createObserver() {
        mViewModel.toGoodExhibition.observe(this) { resultState ->
            parseState(resultState, { goods ->
                ToolImageLoader.loadRadius(this, goods.goodsMainUrl, 20, inventory_goods_details_img)
                inventory_goods_details_tv_name.text = goods.goodsName
                // The price is rounded to two decimals, so 8.5 becomes ¥8.50; the stock and the
                // minimum quantity are followed by the unit.
                inventory_goods_details_tv_jg.text = "¥${String.format("%.02f", goods.goodsPrice)}"
                inventory_goods_details_tv_kc.text = "库存：${goods.goodsInventory}${goods.unit}"
                inventory_goods_details_tv_gg1.text = goods.specs
                inventory_goods_details_tv_bzq1.text = goods.expiryDate
                inventory_goods_details_tv_sl1.text = "${goods.lowestQuantity}${goods.unit}"
                inventory_goods_details_tv_qt1.text = goods.brand
                inventory_goods_details_tv_zx1.text = goods.companyName
                inventory_goods_details_tv_wl1.text = goods.goodsArehouseListSmallResps?.houseName ?: ""
                // Option labels are joined with single spaces; with no options the row is empty.
                inventory_goods_details_tv_fp1.text =
                    goods.dictionarieOptionServiceResps?.joinToString(" ") { it.dictLabel } ?: ""
                inventory_goods_details_tv_zx_s_1.text = goods.description
                contactWay = goods.contactWay ?: ""
                // The base URL is null, a null detail becomes an empty string, and the HTML is
                // read as UTF-8.
                inventory_goods_details_web_view.loadDataWithBaseURL(null, goods.goodsDetail ?: "", "text/html", "utf-8", null)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
