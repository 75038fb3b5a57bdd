/*
 * Shows a cart grouped into sections. Header rows carry a store name and a check state. Normal
 * rows carry one cart entry with its image, name, price, check box and a CarNumberView count.
 * Count edits are forwarded through onCountChangeListener, but only if the caller has set it.
 */
package com.evnovo.hq.m_stock.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ShopCartData
import com.evnovo.hq.m_stock.view.CarNumberView
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

class ShopCartAdapter(layoutHeadres :Int) :
    BaseSectionQuickAdapter<ShopCartData,BaseViewHolder>(layoutHeadres,null) {
    /**
     * Image side in pixels, computed once per adapter and used for both the width and the height.
     */
    val width :Int=dp2px(70f)
    var onCountChangeListener :OnCountChangeListener?=null
    init {
        setNormalLayout(R.layout.item_shopcart)
    }
    override fun convert(holder: BaseViewHolder, item: ShopCartData) {
        item.cart?.let { t ->
            ToolImageLoader.loadImage( context!!, t.goodsMainUrl,  R.mipmap.image_default_shop,   width, width, holder.getView(R.id.item_shop_cart_image))
            t.goodsName?.let {holder.setText(R.id.item_shop_cart_title,it)}
            holder.setText(R.id.item_shop_cart_price,"¥ "+t.vipPrice)
            holder.getView<CarNumberView>(R.id.item_shop_cart_count).setCounts(t.amount)
        }
        // This resets the row to plain white first, so a recycled view that was last in its
        // section does not keep the rounded bottom background.
        holder.getView<View>(R.id.shopcart_layout).setBackgroundResource(R.color.white)
        if (item.last){
            holder.getView<View>(R.id.shopcart_layout).setBackgroundResource(R.drawable.bg_radius_white_bottom5)

        }
        holder.getView<CheckBox>(R.id.item_shop_cart_check).isChecked= item.checked
        // A new callback is set on every bind. It reads holder.adapterPosition when the count
        // changes, so that position counts section headers too.
        holder.getView<CarNumberView>(R.id.item_shop_cart_count).onCountChange = object :CarNumberView.OnCountChange{
            override fun change(count: Int) {
                onCountChangeListener?.onChange(holder.adapterPosition,count)
            }

        }


    }

    override fun convertHeader(helper: BaseViewHolder, item: ShopCartData) {
        helper.setText(R.id.item_shop_cart_head_text,item.storeName)
        helper.getView<CheckBox>(R.id.item_shop_cart_check_head).isChecked=item.checked

    }
    interface OnCountChangeListener{
        fun onChange(position :Int,count :Int)
    }
}
