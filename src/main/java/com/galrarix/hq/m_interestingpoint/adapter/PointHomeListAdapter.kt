/*
 * Binds coupon rows as plain text: store name, expiry date, amount, minimum order amount, coupon
 * name and coin cost.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.Coupon

/**
 * 圈点首页列表的adpter
 */
class PointHomeListAdapter(layout: Int) : BaseQuickAdapter<Coupon, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Coupon) {
        //门店名称
        holder.setText(R.id.qd_home_list_tv_name,"${item.storeName}")
        holder.setText(R.id.qd_home_list_tv_sj,"有效期至："+"${item.couponEndDate}")
        // couponAmount is formatted with two decimals using the default locale, so 5.0 shows as
        // ¥5.00.
        holder.setText(R.id.qd_home_list_tv_price,"¥" +String.format("%.02f",item.couponAmount))
        //使用门槛
         holder.setText(R.id.qd_home_list_tv_man,"满"+"${item.couponOrderAmount}"+"可用")
        holder.setText(R.id.qd_home_list_tv_coupon_name,"${item.couponName}")
        //金币数量
        holder.setText(R.id.qd_home_list_tv_sum,"${item.qpointCount}"+"金币")
    }
}
