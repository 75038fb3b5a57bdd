/*
 * Binds one coupon activity to a card with a title, date range, discount amount, minimum order
 * amount and four counters. Each counter is shown as its plain number, with no label added in
 * code.
 */
package com.evnovo.hq.m_workbench.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.FindStoreListDatas

class ShopListXqChildAdapter(layout: Int) :
    BaseQuickAdapter<FindStoreListDatas, BaseViewHolder>(layout) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FindStoreListDatas) {
        //name
        holder.setText(R.id.new_store_list_item_new_action_title_tv, item.couponName)
        //活动时间
        holder.setText(
            R.id.new_store_list_item_new_action_time_tv,
            "活动时间：${item.couponBeginDate}-${item.couponEndDate}"
        )
        //金额
        holder.setText(R.id.new_store_list_item_new_action_reduction_tv, "¥${item.couponAmount}")
        //满
        holder.setText(R.id.new_store_list_item_new_action_full_tv, "满${item.couponOrderAmount}可用")

        //创建
        holder.setText(
            R.id.new_store_list_item_ll_1, "${item.couponCount}"
        )
        //领取
        holder.setText(
            R.id.new_store_list_item_ll_2, "${item.couponReceive}"
        )
        //满足
        holder.setText(
            R.id.new_store_list_item_ll_3, "${item.manCount}"
        )
        //使用
        holder.setText(
            R.id.new_store_list_item_ll_4, "${item.couponUsed}"
        )
    }


}
