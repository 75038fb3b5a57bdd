package com.evnovo.hq.m_action.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.Coupon

class NewFoodListDetailsNewAdapter(layout: Int) :
    BaseQuickAdapter<Coupon, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Coupon) {
        holder.setText(R.id.new_coupon_list_tv_jq, item.couponAmount.toString())
        holder.setText(R.id.new_coupon_list_tv_mj, "满" + item.couponOrderAmount + "减")
        holder.setText(
            R.id.new_coupon_list_tv_sj_hd,
            "活动时间" + item.couponBeginDate + "至" + item.couponEndDate
        )
        holder.setText(R.id.new_coupon_list_tv_name, item.couponName)

        // Both visibilities are set on every bind because holders are recycled.
        val tvXin = holder.getView<TextView>(R.id.new_coupon_list_tv_sj_hd_tv_xin)
        if (item.newUserBuy) {
            tvXin.visibility = View.VISIBLE
        } else {
            tvXin.visibility = View.GONE
        }
        val tvQg = holder.getView<TextView>(R.id.new_coupon_list_tv_qg)
        // Sold out (canBuyStatus 1) wins over the paid and free states. It greys the button and
        // sets no price text. A paid coupon's button takes the same background as an unclaimed
        // free one.
        if (item.canBuyStatus == 1) {
            tvQg.text = "已抢光"
            tvQg.setTextColor(context.resources.getColor(R.color.color_666666))
            tvQg.setBackgroundResource(R.drawable.bg_round_c0c0c0_5)
        } else {
            // Holders are recycled, so a row that showed a sold-out coupon gets its white text back.
            tvQg.setTextColor(context.resources.getColor(R.color.white))
            if (item.feeRecieveStatus == 1) {      //付费优惠券
                // The paid price is always two decimals, e.g. feeAmount 9.5 gives "¥9.50".
                holder.setText(
                    R.id.new_coupon_list_tv_ds_q,
                    "¥" + String.format("%.02f", item.feeAmount)
                )
                tvQg.setBackgroundResource(R.drawable.bg_grad_sl_y)
                // buyStatus 1 means already bought, so the label offers a repeat purchase.
                if (item.buyStatus == 1) {
                    holder.setText(R.id.new_coupon_list_tv_qg, "再次抢购")      //1是购买
                } else {
                    holder.setText(R.id.new_coupon_list_tv_qg, "抢购")
                }
            } else {                            //免费优惠券 0未领取 1已领取
                holder.setText(R.id.new_coupon_list_tv_ds_q, "")
                // This is the same view as tvQg, so the text set just below replaces this label.
                // receiveStatus 0 means not yet claimed.
                holder.setText(R.id.new_coupon_list_tv_qg, "免费")
                if (item.receiveStatus == 0) {
                    tvQg.text = "立即领取"
                    tvQg.setBackgroundResource(R.drawable.bg_grad_sl_y)
                } else {
                    tvQg.text = "已领取"
                    tvQg.setBackgroundResource(R.mipmap.yuan_cheng_hui)
                }
            }
        }
    }
}
