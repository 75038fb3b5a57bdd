/*
 * Shows a row of selectable text tabs. The selected tab gets the main colour and the rest get
 * grey. Selection lives only in each item's isBoolean flag, so a caller changes the data and
 * notifies the adapter. A notify that carries a payload leads straight to convert for that
 * position.
 */
package com.xh.m_inventory.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.InventoryTopData

class InventoryTopAdapter(layout: Int) :
    BaseQuickAdapter<InventoryTopData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * After the base bind, a payload makes convert redraw the row from data[position]. Without a
     * payload, the two-argument bind runs.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            convert(holder, data[position])
        }
    }

    override fun convert(holder: BaseViewHolder, item: InventoryTopData) {

        val tv: TextView = holder.getView(R.id.inventory_top_item_tv)

        // toString turns the value into display text, and a null value shows as the word null.
        tv.text = item.string.toString()

        if (item.isBoolean) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_666))

        }
    }
}
