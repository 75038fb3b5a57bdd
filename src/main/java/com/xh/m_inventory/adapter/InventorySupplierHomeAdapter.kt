/*
 * Binds seller-side orders into list rows built from the layout id passed to the constructor. Each
 * row gets text fields, a rounded image and two action buttons styled by the order status. The
 * adapter keeps no state of its own. Each convert call resets both buttons before restyling one,
 * so a recycled row never keeps a highlight from an earlier order. LoadMoreModule gives the list
 * the library's load-more paging.
 */
package com.xh.m_inventory.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.Order
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 卖家 订单
 */
class InventorySupplierHomeAdapter(layout: Int) :
    BaseQuickAdapter<Order, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Binds one seller-side order row. Only statuses 20 and 40 restyle a button, and each uses a
     * different button; any other status leaves both buttons grey.
     */
    override fun convert(holder: BaseViewHolder, item: Order) {

        holder.setText(R.id.seller_order_item_tv_name, item.goodsName)
        holder.setText(R.id.seller_order_item_tv_sj, item.addTime)

        ToolImageLoader.loadRadius(
            context,
            item.goodsMainUrl,
            20,
            holder.getView(R.id.seller_order_item_img_t)
        )

        // The price gets a yuan sign and two decimals, so 12.5 becomes ¥12.50. String.format uses
        // the default locale, so the decimal separator follows it.
        holder.setText(
            R.id.seller_order_item_tv_jg,
            "\u00A5${String.format("%.02f", item.goodsPrice)}"
        )
        holder.setText(
            R.id.seller_order_item_tv_sl,
            "x${item.goodsNums}"
        )

        // If any receiver field is null, the string template prints the word null after the label
        // instead of failing.
        holder.setText(
            R.id.seller_order_item_tv_orderName,
            "姓名:${item.receiveName}"
        )
        holder.setText(
            R.id.seller_order_item_tv_orderPhone,
            "电话:${item.receiveMobile}"
        )
        holder.setText(
            R.id.seller_order_item_tv_orderAddress,
            "地址:${item.receiveAddress}"
        )

        // Holders are recycled, so every bind starts from the grey buttons.
        for (id in intArrayOf(R.id.seller_order_item_ll_wlxx, R.id.seller_order_item_ll_shsp)) {
            holder.getView<TextView>(id).background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
            holder.getView<TextView>(id).setTextColor(context.resources.getColor(R.color.text_666))
        }
        // A row whose status is neither 20 nor 40 keeps the grey look from the loop above. For
        // example, status 30 shows two grey buttons.
        when (item.orderStatus) {

            //已支付 待发货
            20 -> {
                val qrsh = holder.getView<TextView>(R.id.seller_order_item_ll_wlxx)
                qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                qrsh.setTextColor(context.resources.getColor(R.color.main_color))
            }

            40 -> {
                val shsp = holder.getView<TextView>(R.id.seller_order_item_ll_shsp)
                shsp.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                shsp.setTextColor(context.resources.getColor(R.color.main_color))
            }
        }
    }
}
