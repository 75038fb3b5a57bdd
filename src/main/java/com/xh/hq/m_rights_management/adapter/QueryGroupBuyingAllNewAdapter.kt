/*
 * Fills one striped group-buy order row per GroupOrderPageData, using the same column ids as the
 * other query lists. The buyer name and mobile follow the same rules as the coupon order list, and
 * the numeric pay way and order status codes become Chinese labels. LoadMoreModule adds paged
 * loading.
 */
package com.xh.hq.m_rights_management.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.GroupOrderPageData
import com.evnovo.lib_basic.ext.replaceXing

class QueryGroupBuyingAllNewAdapter(layoutResId: Int) : BaseQuickAdapter<GroupOrderPageData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GroupOrderPageData) {
        // Striping is by layout position: even positions are white and odd positions are bg_f5.
        if (holder.layoutPosition % 2 == 0) {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.white)
        } else {
            holder.getView<ConstraintLayout>(R.id.query_all_item_cl).background = context.resources.getDrawable(R.color.bg_f5)
        }
        holder.setText(R.id.query_all_item_tv_1, item.grouponName ?: "")
        holder.setText(R.id.query_all_item_tv_2, item.storeName ?: "")
        holder.setText(R.id.query_all_item_tv_3, item.addTime ?: "")
        // The name shows only when orderUserName and orderUserMobile are both non-null and differ.
        // Equal values, such as a name set to the mobile itself, or any null value give the 暂无昵称
        // (no nickname yet) placeholder.
        if (item.orderUserName != null && item.orderUserMobile != null) {
            if (item.orderUserName == item.orderUserMobile) {
                holder.setText(R.id.query_all_item_tv_4, "暂无昵称")
            } else {
                holder.setText(R.id.query_all_item_tv_4, item.orderUserName ?: "暂无昵称")
            }
        } else {
            holder.setText(R.id.query_all_item_tv_4, "暂无昵称")
        }
        // A null or empty mobile leaves the column blank; otherwise the column gets
        // replaceXing(3,7) of it.
        if (item.orderUserMobile.isNullOrEmpty()) {
            holder.setText(R.id.query_all_item_tv_5,  "")
        } else {
            holder.setText(R.id.query_all_item_tv_5, item.orderUserMobile.replaceXing(3,7))
        }
        // A null payAmount falls back to an empty string.
        holder.setText(R.id.query_all_item_tv_6, item.payAmount?:"")
        // Pay way codes map to labels: 1 is Alipay, 2 is WeChat, 3 is UnionPay QuickPass and 4 is
        // Bestpay. Only these four codes write text to the column.
        when (item.payWay) {
            1 -> holder.setText(R.id.query_all_item_tv_7,  "支付宝")
            2 -> holder.setText(R.id.query_all_item_tv_7,  "微信")
            3 -> holder.setText(R.id.query_all_item_tv_7,  "云闪付")
            4 -> holder.setText(R.id.query_all_item_tv_7,  "翼支付")
        }
        // Order status codes map to labels: 0 is all statuses, 10 is awaiting payment, 15 is group
        // forming, 20 is not redeemed, 30 is redeemed, 40 is an automatic refund on expiry and 45
        // is a refund the user requested. Only these codes write text to the column.
        when (item.orderStatus) {
            0 -> holder.setText(R.id.query_all_item_tv_8,  "全部状态")
            10 -> holder.setText(R.id.query_all_item_tv_8,  "待付款")
            15 -> holder.setText(R.id.query_all_item_tv_8,  "拼团中")
            20 -> holder.setText(R.id.query_all_item_tv_8,  "未兑换")
            30 -> holder.setText(R.id.query_all_item_tv_8,  "已兑换")
            40 -> holder.setText(R.id.query_all_item_tv_8,  "过期自动退款")
            45 -> holder.setText(R.id.query_all_item_tv_8,  "用户主动退款")
        }
    }
}
