/*
 * Shows the coupons behind a merged redeem code and lets the user exchange them together. The
 * "result" extra is read in two places: initData sends it, with the cached latitude and longitude,
 * to getCouponDetailByRedeemCodeHB, and that result fills mAdapter. The button sends the same
 * extra to convertCoupon. A successful convertCoupon result is forwarded as "payId" to
 * ExchangeSuccessActivity, which handles payment, and then this screen closes.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.MergeExchangeCouponsAdapter
import com.evnovo.hq.m_action.data.CouponDetailInfo
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration

class MergeExchangeCouponsActivity:BaseVmActivity<CouponViewModel>(R.layout.activity_merge_exchange_coupons)  {
    //第一层优惠券展示适配器
    var mAdapter: MergeExchangeCouponsAdapter = MergeExchangeCouponsAdapter(R.layout.item_my_new_coupon_shop_head)

    override fun initView() {
        setTitleName("合并兑换")

        //优惠券展示
        findViewById<RecyclerView>(R.id.mer_eh_coupons_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mer_eh_coupons_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        // The adapter stays empty until setList is called in the observer below.
        findViewById<RecyclerView>(R.id.mer_eh_coupons_recycler_view).adapter = mAdapter
        // Each row opens CouponDetailsActivity with request code 1. data[position] is cast to
        // CouponDetailInfo, so the list must hold only that type, which the observer supplies.
        mAdapter.setOnItemClickListener {adapter, view, position ->
            startActivityForResult(Intent(this, CouponDetailsActivity::class.java)
                .putExtra("useStatus", 1)
                .putExtra("shopType", "myShop")
                .putExtra("couponUseId", (mAdapter.data[position] as CouponDetailInfo).couponId), 1)

        }

        //点击合并兑换
        findViewById<TextView>(R.id.mer_eh_coupons_btn).setOnClickListener {
            val str = intent.getStringExtra("result")
            // This resubmits the code the screen was opened with; nothing selected in the list is
            // sent.
            mViewModel.convertCoupon(str!!)
        }

    }

    override fun initData() {
        val str = intent.getStringExtra("result")
        // Requires a "result" string extra, and the !! throws when it is missing.
        mViewModel.getCouponDetailByRedeemCodeHB(str!!,
            ToolCache.latitude,
            ToolCache.longitude
        )
    }

    override fun createObserver() {
        mViewModel.toCouponDetailByRedeemCodeHB.observe(this, Observer { resultState->
            parseState(resultState,{
                // The store name is on the outer response, so it is copied onto every coupon and
                // each row item carries it.
                val title = it.storeName
                //填充数据
                it.couponDetailInfoList?.let { couponList ->
                    couponList.forEach { info ->
                        info.storeName = title
                    }
                    // A null couponDetailInfoList skips setList and keeps the current rows. The
                    // empty error lambda leaves the screen unchanged on failure.
                    mAdapter.setList(couponList)
                }
            },
                {
            })
        })

        mViewModel.submitResult.observe(this, Observer { resultState->
            parseState(resultState,{
                val payId = it.toString()
                if (payId.isNotEmpty()){
                    // The raw result it, not the string payId, goes into the extra, and
                    // ExchangeSuccessActivity reads it with getIntExtra.
                    startActivity(Intent(this,ExchangeSuccessActivity::class.java).putExtra("payId",it))
                    // Removes this screen from the back stack, so pressing back on the payment
                    // screen does not return here.
                    finish()
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        })

    }
}
