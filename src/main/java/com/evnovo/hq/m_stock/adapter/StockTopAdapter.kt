/*
 * Goods cards with a rounded image, name, price, sales count and a coupon strip. The strip shows
 * registerCoupon if present, otherwise shareCoupon, otherwise it is hidden.
 */
package com.evnovo.hq.m_stock.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ItemCoupon
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.lib_basic.utils.ToolImageLoader

class StockTopAdapter(layout: Int) : BaseQuickAdapter<ItemGoodsData, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: ItemGoodsData) {
        ToolImageLoader.loadRadius(context!!, item.goodsMainUrl, 10, holder.getView(R.id.item_stock_index_top_image))
        holder.setText(R.id.item_stock_index_top_title,item.goodsName)
        holder.setText(R.id.item_stock_index_top_price,"¥ "+item.vipPrice)
        holder.setText(R.id.item_stock_index_top_num,"销量："+item.saleNums)
        val layout = holder.getView<RelativeLayout>(R.id.item_pullnew_layout)
        // The strip is made visible first because a recycled view may have been hidden for an
        // earlier item.
        layout.visibility = View.VISIBLE
        if (item.registerCoupon!=null){
            setCoupon(item.registerCoupon!!, layout, holder.getView(R.id.item_pullnew_coupon))
        }
        else if (item.shareCoupon!=null){
            setCoupon(item.shareCoupon!!, layout, holder.getView(R.id.item_pullnew_coupon))
        }else{
            layout.visibility = View.GONE
        }

    }
    //优惠券显示
    private fun setCoupon(itemCoupon:ItemCoupon,view: View,textView: TextView){
        view.setOnClickListener{

        }
        // Only receiveStatus 0 leaves the strip enabled with bg_get_coupons; any other value
        // disables it and uses bg_get_coupons_ed.
        view.isEnabled = itemCoupon.receiveStatus == 0
        view.setBackgroundResource(if (itemCoupon.receiveStatus == 0) R.mipmap.bg_get_coupons else R.mipmap.bg_get_coupons_ed)
        // For couponForm values other than 1 and 2, the label keeps whatever text it had.
        when(itemCoupon.couponForm){
            1->{
                val price = itemCoupon.couponAmount.toInt()
                textView.text="${price}元优惠券"
            }
            2 ->{
                // couponAmount is scaled by 10, then truncated, so 0.85 gives 8.5 and shows as
                // 8折优惠券.
                val price = itemCoupon.couponAmount.times(10).toInt()
                textView.text="${price}折优惠券"
            }
        }
    }

}
