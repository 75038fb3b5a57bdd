/*
 * Looks up a store order by a pickup code the user types, then shows its number, time, amount and
 * goods. A submit click sends the code to StoreOrderViewModel. The orderDetailsResult observer
 * fills the views, stores orderId and shows pickup_layout. A failed lookup hides that layout and
 * shows a toast. Tapping the layout opens ShopOrderDetailsActivity with the stored orderId. The
 * layout only becomes visible after a successful lookup.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.adapter.ShopOrderGoodsAdapter
import com.evnovo.hq.m_shop.vm.StoreOrderViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText

class PickUpActivity : BaseVmActivity<StoreOrderViewModel>(R.layout.activity_pickup) {
    /**
     * Both sizes are passed in pixels, converted from dp.
     */
    var shopOrderGoodsAdapter=
     ShopOrderGoodsAdapter(dp2px(3F),dp2px(66F),R.layout.item_shop_order_goods)
    /**
     * Stays 0 until the first successful lookup, then holds the id from the latest success.
     */
    var orderId=0
    override fun initView() {
        setTitleName("取货")
        findViewById<TextView>(R.id.pickup_submit).setOnClickListener {
            // A null or empty code returns early, so no request is sent.
            if(toText(findViewById<EditText>(R.id.pickup_edittext)).isNullOrEmpty())
                return@setOnClickListener
            mViewModel.getStoreOrderDetail(pickupCode = toText(findViewById<EditText>(R.id.pickup_edittext)))
        }
        findViewById<RecyclerView>(R.id.item_shop_order_list).apply {
            layoutManager=LinearLayoutManager(this@PickUpActivity)
            adapter=shopOrderGoodsAdapter
        }
        findViewById<View>(R.id.pickup_layout).setOnClickListener {
            // Passes the extras isQuHuo set to true and the stored orderId.
            startActivity(Intent(this,ShopOrderDetailsActivity::class.java).putExtra("isQuHuo",true).putExtra("orderId",orderId))
        }
    }

    /**
     * Nothing loads at start, and data only arrives after a code is submitted.
     */
    override fun initData() {

    }

    override fun createObserver() {
        mViewModel.orderDetailsResult.observe(this) {
            parseState(
                it,
                {
                    findViewById<TextView>(R.id.item_shop_order_number).text =
                        "订单编号：${it.orderNo}"
                    findViewById<TextView>(R.id.item_shop_order_date).text =
                        "下单时间：${it.addTime}"
                    findViewById<TextView>(R.id.item_shop_order_price).text =
                        "¥ ${it.actualAmount}"
                    // Clearing before adding makes each lookup replace the goods from the previous
                    // order instead of appending to them.
                    shopOrderGoodsAdapter.data.clear()
                    shopOrderGoodsAdapter.addData(it.orderGoodList)
                    // Showing the layout only here means its click can only open details after
                    // orderId has been set by a success.
                    findViewById<View>(R.id.pickup_layout).visibility = View.VISIBLE
                    orderId=it.orderId
                }, {
                    // Hiding the layout on failure prevents opening details for an order from an
                    // earlier lookup.
                    findViewById<View>(R.id.pickup_layout).visibility = View.GONE
                    ToastUtils.show(it.errorMsg)
                }
            )
        }
    }

}
