/*
 * Fills one commission detail row from a CommissionDetail, writing phone numbers, dates, a
 * purchase count, a user level and two yuan amounts into fixed text views. A coupon and store
 * section is shown only when consumeWay is 1 and is hidden otherwise, so a reused row does not
 * show another item's coupon lines.
 */
package com.evnovo.m_makemoney.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.CommissionDetail

class ConmmissionDividedAdapter(layoutId: Int) :
    BaseQuickAdapter<CommissionDetail, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommissionDetail) {
        holder.setText(R.id.cd_list_tv_1, item.mobile)
        holder.setText(R.id.cd_list_tv_2, item.orderDate)
        holder.setText(R.id.cd_list_tv_3, item.addTime)
        holder.setText(R.id.cd_list_tv_4, item.payDate)
        holder.setText(R.id.cd_list_tv_5, item.bindDate)
        // buyCount is converted to a String first, because an Int passed to setText would select
        // the string-resource-id overload instead.
        holder.setText(R.id.cd_list_tv_6, item.buyCount.toString())
        // A userLevel of 1 is labelled first-level; every other value, including 0, falls through
        // to second-level.
        holder.setText(R.id.cd_list_tv_7, if (item.userLevel == 1) "一级用户" else "二级用户")
        // %.02f formats to two decimals in the default locale, so 3.5 becomes 3.50, and the yuan
        // unit is appended.
        holder.setText(R.id.cd_list_tv_8, "${String.format("%.02f", item.payAmount)}元")
        holder.setText(R.id.cd_list_tv_9, item.superiorMobile)
        holder.setText(R.id.cd_list_tv_10, "${String.format("%.02f", item.commissionAmount)}元")
        // Other consumeWay values hide the whole LinearLayout but leave its two texts as they were
        // last set.
        if (item.consumeWay == 1) {
            holder.getView<LinearLayout>(R.id.cd_list_ll_11).visibility = View.VISIBLE
            holder.setText(R.id.cd_list_tv_11, item.couponName)
            holder.setText(R.id.cd_list_tv_12, item.storeName)
        } else {
            holder.getView<LinearLayout>(R.id.cd_list_ll_11).visibility = View.GONE
        }
    }


}
