/*
 * Binds each Order to one list row by filling its text fields, loading its image with rounded
 * corners and formatting price and quantity. It then styles three action buttons from the order
 * status. Because holders are recycled, convert first resets all three buttons to grey and then
 * highlights only the ones the status names. Through LoadMoreModule, the adapter gets the
 * library's load-more support.
 */
package com.xh.m_inventory.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.Order
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * The layout passed in must contain every view id that convert looks up, because each bind reads
 * all of them.
 */
class SellerOrderAdapter(layoutResId: Int) :
    BaseQuickAdapter<Order, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * Runs on every bind and rewrites every text, the image and all three button styles, so no
     * state from an earlier order stays on a recycled row.
     */
    override fun convert(holder: BaseViewHolder, item: Order) {

        holder.setText(R.id.seller_order_item_tv_name, item.goodsName)
        holder.setText(R.id.seller_order_item_tv_sj, item.addTime)
        // The image is loaded into the row's ImageView with a corner radius of 20.
        ToolImageLoader.loadRadius(
            context,
            item.goodsMainUrl,
            20,
            holder.getView<ImageView>(R.id.seller_order_item_img_t)
        )
        // "%.02f" keeps two decimals, so a goodsPrice of 12.5 shows as "¥12.50". String.format
        // uses the device's default locale for the decimal mark.
        holder.setText(
            R.id.seller_order_item_tv_jg,
            "¥${String.format("%.02f", item.goodsPrice)}"
        )
        // A goodsNums of 3 is shown as "x3".
        holder.setText(R.id.seller_order_item_tv_sl, "x${item.goodsNums}")
        // Name, phone and address each get a fixed label prefix joined directly to the value.
        holder.setText(R.id.seller_order_item_tv_orderName, "姓名：${item.receiveName}")
        holder.setText(R.id.seller_order_item_tv_orderPhone, "电话：${item.receiveMobile}")
        holder.setText(R.id.seller_order_item_tv_orderAddress, "地址：${item.receiveAddress}")


        // Holders are recycled, so every bind starts from the grey buttons.
        for (id in intArrayOf(R.id.seller_order_item_ll_qrsh, R.id.seller_order_item_ll_shsp, R.id.seller_order_item_ll_wlxx)) {
            // The reset covers all three ids, so each status branch below only has to set the
            // buttons it highlights.
            holder.getView<TextView>(id).background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
            holder.getView<TextView>(id).setTextColor(context.resources.getColor(R.color.text_666))
        }
        // Highlight the action button that belongs to the current order status
        when (item.orderStatus) {
            // Status 10 gives the qrsh button the y_but background and text_666 colour. A status
            // with no branch here leaves the buttons grey.
            10 -> {
                var ll_qrsh = holder.getView<TextView>(R.id.seller_order_item_ll_qrsh)
                ll_qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                ll_qrsh.setTextColor(context.resources.getColor(R.color.text_666))
            }

            // For status 20, qrsh stays grey and wlxx gets the _lan background with main_color
            // text.
            20 -> {
                var ll_qrsh = holder.getView<TextView>(R.id.seller_order_item_ll_qrsh)
                ll_qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                ll_qrsh.setTextColor(context.resources.getColor(R.color.text_666))
                var ll_wlxx = holder.getView<TextView>(R.id.seller_order_item_ll_wlxx)
                ll_wlxx.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                ll_wlxx.setTextColor(context.resources.getColor(R.color.main_color))
            }
            // For status 30, qrsh gets the _lan background and main_color text.
            30 -> {
                var ll_qrsh = holder.getView<TextView>(R.id.seller_order_item_ll_qrsh)
                ll_qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                ll_qrsh.setTextColor(context.resources.getColor(R.color.main_color))
            }

            // For statuses 40, 50 and 60, shsp is highlighted. The local named ll_qrsh in these
            // branches holds the shsp view.
            40 -> {
                var ll_qrsh = holder.getView<TextView>(R.id.seller_order_item_ll_shsp)
                ll_qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                ll_qrsh.setTextColor(context.resources.getColor(R.color.main_color))
            }
            50 -> {
                var ll_qrsh = holder.getView<TextView>(R.id.seller_order_item_ll_shsp)
                ll_qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                ll_qrsh.setTextColor(context.resources.getColor(R.color.main_color))
            }
            60 -> {
                var ll_qrsh = holder.getView<TextView>(R.id.seller_order_item_ll_shsp)
                ll_qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                ll_qrsh.setTextColor(context.resources.getColor(R.color.main_color))
            }
        }

    }

}
