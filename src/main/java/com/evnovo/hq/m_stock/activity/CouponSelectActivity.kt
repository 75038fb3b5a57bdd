/*
 * Lets the user pick one coupon from the CouponResp list passed in the "list" extra; tapping a
 * coupon returns it as the "item" extra with RESULT_OK and closes the screen, so the caller must
 * start this screen for a result.
 */
package com.evnovo.hq.m_stock.activity

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.CouponSelAdapter
import com.evnovo.hq.m_stock.bean.CouponResp
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.view.SpaceItemDecoration

class CouponSelectActivity : BaseActivity(R.layout.activity_coupon_sel) {

    val couponSelAdapter = CouponSelAdapter(R.layout.item_coupon_sel)

    override fun initView() {
        setTitleName("优惠券")

        findViewById<RecyclerView>(R.id.recyclerview_coupon).adapter = couponSelAdapter
        findViewById<RecyclerView>(R.id.recyclerview_coupon).addItemDecoration(SpaceItemDecoration(dp2px(15f), 0, dp2px(15f), dp2px(10f)))

        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<CouponResp>("list")
        couponSelAdapter.setList(parcelableArrayListExtra)

        couponSelAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("item", couponSelAdapter.data[position])
            // Leaving with back sets no result, so in that case the caller gets RESULT_CANCELED.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
    }

}
