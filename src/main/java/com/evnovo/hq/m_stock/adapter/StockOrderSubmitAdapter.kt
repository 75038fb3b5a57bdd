/*
 * Binds each StoreGoods row to its store name, a nested list of its goods and a remark field.
 * Edits to the remark are written back into that StoreGoods item itself, not into a separate copy.
 */
package com.evnovo.hq.m_stock.adapter

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.StoreGoods

/**
 * One row per store of the order: its name, its goods and the remark that submitOrder sends.
 */
class StockOrderSubmitAdapter(layout: Int) : BaseQuickAdapter<StoreGoods, BaseViewHolder>(layout) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val remark = viewHolder.getView<EditText>(R.id.item_order_submit_remark)
        // The row's store is kept as the tag, so a recycled row writes into the store it shows.
        remark.doAfterTextChanged { (remark.tag as? StoreGoods)?.remark = it.toString() }
    }

    override fun convert(holder: BaseViewHolder, item: StoreGoods) {
        holder.setText(R.id.item_order_submit_shopname, item.storeName)
        // A fresh goods adapter is made on every bind, so the nested list only ever shows this
        // item's goodsList.
        val goods = OrderDetailsProductAdapter(R.layout.item_order_details_producet)
        holder.getView<RecyclerView>(R.id.item_order_submit_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = goods
        }
        goods.setList(item.goodsList)
        holder.getView<EditText>(R.id.item_order_submit_remark).apply {
            // Clearing the tag before setText stops the text listener from writing this remark
            // into the store the recycled row showed before. The new store is tagged only once its
            // text is in place.
            tag = null
            setText(item.remark)
            tag = item
        }
    }
}
