/*
 * Binds each Coupon into a row showing its threshold, discount and activity period, then one of
 * three action states. A coupon with canBuyStatus 1 shows a grey sold-out label. Otherwise,
 * feeRecieveStatus 1 shows the paid purchase group with price and buy button, and any other value
 * shows the free-claim group. Each branch sets the visibility of both groups, so a recycled row
 * always shows the right group.
 */
package com.evnovo.hq.m_action.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.Coupon

class FoodListDetailsNewAdapter (layout: Int) :
    BaseQuickAdapter<Coupon, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Coupon) {
        // The threshold uses couponOrderAmount's own string form, while the discount is fixed to
        // two decimals, so a discount of 5.0 shows as 5.00.
        holder.setText(R.id.food_details_item_mj, "满${item.couponOrderAmount.toString()}减${"%.02f".format(item.couponAmount)}元")
        holder.setText(R.id.food_details_item_js, "活动时间${item.couponBeginDate}至${item.couponEndDate}")
        if (item.canBuyStatus == 1){//判断是否展示抢光
            holder.getView<Group>(R.id.lj_group).visibility = View.VISIBLE
            holder.getView<Group>(R.id.lj_group).requestLayout()
            holder.getView<Group>(R.id.qg_group).visibility = View.GONE
            holder.getView<Group>(R.id.qg_group).requestLayout()
            holder.getView<TextView>(R.id.food_details_item_ljlu).text = "已抢光"
            holder.getView<TextView>(R.id.food_details_item_ljlu).setTextColor(context.resources.getColor(R.color.color_666666))
            holder.getView<TextView>(R.id.food_details_item_ljlu).setBackgroundResource(R.drawable.bg_round_c0c0c0_5)
        }else{
            if (item.feeRecieveStatus == 1){//展示抢购还是领取
                holder.getView<Group>(R.id.lj_group).visibility = View.GONE
                holder.getView<Group>(R.id.lj_group).requestLayout()
                holder.getView<Group>(R.id.qg_group).visibility = View.VISIBLE
                holder.getView<Group>(R.id.qg_group).requestLayout()
                holder.setText(R.id.food_details_item_money, "¥${"%.02f".format(item.feeAmount)}")
                // buyStatus 1 switches the button label to 再次抢购 (buy again), and any other value
                // shows 抢购.
                if (item.buyStatus == 1){
                    holder.setText(R.id.food_details_item_qg, "再次抢购")
                }else{
                    holder.setText(R.id.food_details_item_qg, "抢购")
                }
            }else{
                holder.getView<Group>(R.id.lj_group).visibility = View.VISIBLE
                holder.getView<Group>(R.id.lj_group).requestLayout()
                holder.getView<Group>(R.id.qg_group).visibility = View.GONE
                holder.getView<Group>(R.id.qg_group).requestLayout()
                holder.setText(R.id.food_details_item_money, "免费")
                // A recycled sold-out row's grey text goes back to white.
                holder.getView<TextView>(R.id.food_details_item_ljlu).setTextColor(context.resources.getColor(R.color.white))
                // Only receiveStatus 0 offers the claim; any other value shows the claimed label
                // on a different background.
                if (item.receiveStatus == 0) {
                    holder.getView<TextView>(R.id.food_details_item_ljlu).text = "立即领取"
                    holder.getView<TextView>(R.id.food_details_item_ljlu).setBackgroundResource(R.drawable.bg_grad_sl_y)
                } else {
                    holder.getView<TextView>(R.id.food_details_item_ljlu).text = "已领取"
                    holder.getView<TextView>(R.id.food_details_item_ljlu).setBackgroundResource(R.mipmap.yuan_cheng_hui)
                }
            }
        }
    }
}
