/*
 * Shows one coupon redemption order per row in a paged list: order number, business name,
 * redemption date and code, a summary of the coupon's threshold and discount, and a status area.
 * The status area has a text group and an image group, and status selects which one is visible.
 */
package com.evnovo.hq.m_action.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.StoreCouponOrder

class MyOrderAdapter(layout: Int) :
    BaseQuickAdapter<StoreCouponOrder, BaseViewHolder>(layout,null),LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: StoreCouponOrder) {
        holder.setText(R.id.item_my_order_order_no_tv,item.orderNo)
        holder.setText(R.id.item_my_order_business_name_tv,item.agentName)
        holder.setText(R.id.item_my_order_change_time_tv,item.redeemDate)
        holder.setText(R.id.item_my_order_conversion_code_tv,item.redeemCode)
        // For couponOrderAmount 100 and couponAmount 5.0 this reads 优惠券满100减5.00元.
        holder.setText(R.id.item_my_order_commission,"优惠券满"+item.couponOrderAmount.toString() +"减"+String.format("%.2f", item.couponAmount)+"元")
        val mGroupImg=holder.getView<Group>(R.id.state_img_group)
        val mGroupTv=holder.getView<Group>(R.id.state_tv_group)
        val img=holder.getView<ImageView>(R.id.item_my_order_state_img)
        val tv=holder.getView<TextView>(R.id.item_my_order_state_tv)
        // Status 10 shows the pay prompt with the amount, e.g. payAmount 12.5 gives the two lines
        // 立即支付 and 12.50元; 20 shows the yi_fu_kuan image; other values change neither group.
        when(item.status){
            10->{//优惠券状态
               mGroupImg.visibility=View.GONE
               mGroupImg.requestLayout()
               mGroupTv.visibility=View.VISIBLE
               mGroupTv.requestLayout()
               tv.text="立即支付"+"\n"+String.format("%.02f", item.payAmount)+"元"
            }
            20->{
                mGroupTv.visibility=View.GONE
                mGroupTv.requestLayout()
                mGroupImg.visibility=View.VISIBLE
                mGroupImg.requestLayout()
                img.setImageResource(R.mipmap.yi_fu_kuan)
            }
        }
    }
}
