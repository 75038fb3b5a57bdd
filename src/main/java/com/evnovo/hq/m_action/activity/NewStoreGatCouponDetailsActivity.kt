/*
 * Shows one store coupon settlement order. initData asks CouponViewModel for the order, sending
 * the cached coordinates with it, and createObserver fills six text views when the result arrives.
 */
package com.evnovo.hq.m_action.activity

import android.widget.TextView
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache

/**
 * 店铺优惠券结算订单详情: the order tapped in NewStoreGatCouponFragment, by its "orderId" extra.
 */
class NewStoreGatCouponDetailsActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_new_store_gat_coupon_details) {

    override fun initView() {
        setTitleName("订单详情")
    }

    override fun initData() {
        // A missing orderId extra sends 0 as the order id.
        mViewModel.getNewCouponOrderDetail(intent.getIntExtra("orderId", 0), ToolCache.getLatitude(), ToolCache.getLongitude())
    }

    override fun createObserver() {
        mViewModel.toNewCouponOrderDetail.observe(this) {
            // The second block passed to parseState is empty, so that branch changes no view.
            parseState(it, { detail ->
                findViewById<TextView>(R.id.new_sto_details_store).text = detail.storeName
                findViewById<TextView>(R.id.new_sto_details_order_no).text = "订单编号：${detail.orderNo}"
                findViewById<TextView>(R.id.new_sto_details_coupons).text =
                    detail.couponShowList.joinToString("\n") { show -> "${show.couponName}×${show.count}张" }
                // %.2f formats in the default locale with two decimals, so a consumeAmount of 8.5
                // shows as ¥ 8.50.
                findViewById<TextView>(R.id.new_sto_details_consume).text = "¥ " + String.format("%.2f", detail.consumeAmount)
                findViewById<TextView>(R.id.new_sto_details_income).text = "¥ " + String.format("%.2f", detail.storeIncome)
                findViewById<TextView>(R.id.new_sto_details_time).text = detail.payTime
            }, {})
        }
    }
}
