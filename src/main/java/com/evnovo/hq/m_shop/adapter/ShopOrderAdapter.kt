/*
 * Binds store orders into rows that each hold a nested RecyclerView listing the order's goods
 * through ShopOrderGoodsAdapter. The outer adapter computes the image radius and size once and
 * hands them to every nested adapter it creates.
 */
package com.evnovo.hq.m_shop.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.ItemStoreOrderData
import com.evnovo.lib_basic.ext.dp2px

class ShopOrderAdapter(layout: Int) : BaseQuickAdapter<ItemStoreOrderData, BaseViewHolder>(layout), LoadMoreModule {

    val radius = dp2px(3f)
    val width = dp2px(66f)

    override fun convert(holder: BaseViewHolder, item: ItemStoreOrderData) {
        holder.setText(R.id.item_shop_order_number, "订单编号：${item.orderNo}")
        holder.setText(R.id.item_shop_order_date, "下单时间：${item.addTime}")
        holder.setText(R.id.item_shop_order_price, "¥ ${item.actualAmount}")
        holder.setText(
            R.id.item_shop_order_status,
            when (item.orderStatus) {
                0 -> "已取消"
                10 -> "待付款"
                20 -> "待取货"
                40 -> "已取货"
                50 -> "已完成"
                else -> ""
            }
        )

        val rv: RecyclerView = holder.getView(R.id.item_shop_order_list)
        // touches on the nested goods list are handed to the order item itself
        rv.setOnTouchListener { _, event -> holder.itemView.onTouchEvent(event) }
        rv.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on each bind, so addData fills an empty list and the nested rows
        // show only this order's goods.
        val adapter = ShopOrderGoodsAdapter(radius, width, R.layout.item_shop_order_goods)
        rv.adapter = adapter
        adapter.addData(item.orderGoodList)
    }
}
