/*
 * Shows the details of one delivery goods record whose id comes from the launching intent.
 * initData asks WorkViewModel for the record, and createObserver fills the screen when
 * deliveryDetailsResult delivers it. On success, a text block lists the goods fields and the main
 * image is loaded and made tappable; on failure the error message is toasted.
 */
package com.evnovo.hq.m_workbench.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

class ShopGoodsDetailsActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_shop_goods_details) {
    override fun initView() {
        setTitleName("商品详情")
    }

    override fun initData() {
        // A missing "id" extra falls back to 0, which is still sent as the request id.
        mViewModel.getDeliveryGoodsDetail(intent.getIntExtra("id",0))
    }

    override fun createObserver() {
        mViewModel.deliveryDetailsResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // The ¥ sign is written before vipPrice in the text, and the trailing "商品图片："
                // label introduces the image view shown below it.
                findViewById<TextView>(R.id.delivery_goods_details).text = "商品名称：${it.goodsName}\n" +
                        "商品数量：${it.deliverInventory}\n" +
                        "商品价格：¥ ${it.vipPrice}\n" +
                        "生产日期：${it.productionDate}\n" +
                        "保 质 期：${it.shelfLife}\n" +
                        "商品图片："
                ToolImageLoader.loadImage(this, it.goodsMainUrl, findViewById<ImageView>(R.id.delivery_goods_details_image))
                // The click parameter is named _ so that it still means the loaded record, and
                // tapping opens that record's goodsMainUrl in the image viewer.
                findViewById<ImageView>(R.id.delivery_goods_details_image).setOnClickListener { _ ->
                    lookImage(this,it.goodsMainUrl)
                }
            }, {
                //请求失败的处理 一般情况是 errorMsg
                ToastUtils.show(it.errorMsg)
            })
        })

    }
}
