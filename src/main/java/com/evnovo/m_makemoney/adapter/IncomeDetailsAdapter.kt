/*
 * Renders one income or deduction entry as a label taken from the item's source code, its time, an
 * optional line naming the paying user, and a signed two-decimal amount. The label is settled
 * first and then written together with the time; the user line and the amount are set afterwards.
 * Items with agencyShare set bypass the source table and get a single fixed label.
 */
package com.evnovo.m_makemoney.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.ResultIncome

class IncomeDetailsAdapter(layoutId: Int) :
    BaseQuickAdapter<ResultIncome, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ResultIncome) {
        // text is a val that each branch assigns exactly once, so every path must produce a label.
        val text: String
        // agencyShare takes priority: when it is true, source is never read.
        if (item.agencyShare) {
            text = "代理商分成"
        } else {
            // Each known code maps to a fixed label, and codes 4 to 8 prefix sourceData, so source
            // 6 with sourceData "A" gives "A——添加店铺". Codes 4 and 5 produce the same label, and any
            // unknown code yields an empty label.
            text = when (item.source) {
                1 -> "订单抢单"
                2 -> "媒体出租"
                3 -> "商品收益"
                4 -> "${item.sourceData}——优惠券推广"
                5 -> "${item.sourceData}——优惠券推广"
                6 -> "${item.sourceData}——添加店铺"
                7 -> "${item.sourceData}——绑定"
                8 -> "${item.sourceData}——店铺激活佣金"
                9 -> "订单货款"
                10 -> "运费货款"
                11 -> "分享推广奖励"
                12 -> "金币充值"
                13 -> "店铺团购收入"
                14 -> "店铺秒杀收入"
                15 -> "店铺拼团收入"
                16 -> "团购分成"
                17 -> "秒杀分成"
                18 -> "拼团分成"
                19 -> "京东推荐下单分成"
                20 -> "1688推荐下单分成"
                21 -> "用户购买优惠券拉新奖励"
                22 -> "用户充值拉新奖励"
                23 -> "团购下单拉新奖励"
                24 -> "秒杀下单拉新奖励"
                25 -> "拼团下单拉新奖励"
                26 -> "新用户首单支付订单，下单奖励"
                27 -> "优惠买单上级推荐奖励"
                28 -> "店铺优惠买单收入"
                -1 -> "提现"
                -2 -> "店铺复审驳回"
                -3 -> "代扣个税"
                else -> ""
            }
        }
        holder.setText(R.id.income_details_sj, item.addTime)
        holder.setText(R.id.income_details_name, text)
        // The user line depends only on mobile being non-null; nickName is inserted as it is, so a
        // null nickName is rendered by the template as null.
        if (item.mobile != null) {
            holder.getView<TextView>(R.id.income_details_name_moeu).visibility = View.VISIBLE
            holder.setText(
                R.id.income_details_name_moeu,
                "来自用户:${item.nickName}、${item.mobile}"
            )
        } else {
            holder.getView<TextView>(R.id.income_details_name_moeu).visibility = View.GONE
        }
        // type 1 prefixes a plus sign and type -1 a minus sign to the amount formatted to two
        // decimals; any other type leaves the money view as it was.
        when (item.type) {
            1 -> {
                holder.setText(
                    R.id.income_details_money,
                    "+ ${String.format("%.02f", item.amount)}"
                )
            }
            -1 -> {
                holder.setText(
                    R.id.income_details_money,
                    "- ${String.format("%.02f", item.amount)}"
                )
            }
        }

    }
}
