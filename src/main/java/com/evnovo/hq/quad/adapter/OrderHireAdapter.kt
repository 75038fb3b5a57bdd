/*
 * Binds hire orders to list rows: a thumbnail, order number, media type text from
 * getMediaTypeText, media count, rent months and the actual amount after a yuan sign. A pay badge
 * is shown or hidden according to the order status. Because rows are recycled, every branch sets
 * the badge's visibility explicitly.
 */
package com.evnovo.hq.quad.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemHireMediaData
import com.evnovo.hq.quad.getMediaTypeText
import com.evnovo.lib_basic.utils.ToolImageLoader

class OrderHireAdapter(layout: Int) : BaseQuickAdapter<ItemHireMediaData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ItemHireMediaData) {
        ToolImageLoader.loadImage(
            context,
            item.closeShotImg,
            R.mipmap.image_default_shop,
            holder.getView(R.id.item_order_hire_image)
        )
        holder.setText(R.id.item_order_hire_text1, "订单编号：${item.orderNo}")
        holder.setText(R.id.item_order_hire_text2, "媒体形式：${item.mediaType.getMediaTypeText()}")
        holder.setText(R.id.item_order_hire_text4, "媒体数量：${item.mediaCount}")
        // rentMonth is shown as given, with no unit appended.
        holder.setText(R.id.item_order_hire_text5, "发布周期：${item.rentMonth}")

        holder.setText(R.id.item_order_hire_price, "¥ ${item.actualAmount}")

        val tvPay = holder.getView<TextView>(R.id.item_order_hire_pay)

        // Only codes 10 and 20 show the badge, and each has its own text and background. Any other
        // code, e.g. 30, hides it with GONE so it takes no space.
        when (item.orderStatus) {
            10 -> {
                tvPay.visibility = View.VISIBLE
                tvPay.text = "待付款"
                tvPay.setBackgroundResource(R.drawable.bg_grad_order)
            }
            20 -> {
                tvPay.visibility = View.VISIBLE
                tvPay.text = "已付款"
                tvPay.setBackgroundResource(R.drawable.bg_round_d4ecfe)
            }
            else -> {
                tvPay.visibility = View.GONE
            }
        }

    }
}
