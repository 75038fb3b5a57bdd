/*
 * Renders order-category tabs whose label can carry a count. A selected tab shows main-colour text
 * with one bottom drawable, and the others show darker text with another. The adapter holds no
 * selection itself: each OrderTopData's isTrue flag decides. A payload notify re-runs convert for
 * just that row.
 */
package com.xh.m_inventory.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.OrderTopData

class OrderTopAdapter(layout: Int) :
    BaseQuickAdapter<OrderTopData, BaseViewHolder>(layout) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            convert(holder, data[position])
        }
    }

    override fun convert(holder: BaseViewHolder, item: OrderTopData) {

        val tv: TextView = holder.getView(R.id.order_item_tv_lx)

        // A count above zero is appended in brackets, so name A with count 3 gives A(3). Zero or a
        // negative count shows only the name.
        if (item.int > 0) {
            tv.text = "${item.string}(${item.int})"
        } else {
            tv.text = "${item.string}"
        }

        val drawable: Drawable = context.resources.getDrawable(R.mipmap.inventory_x_l)
        // setCompoundDrawables draws nothing without bounds, so the size is set here from the
        // drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        val drawabley: Drawable = context.resources.getDrawable(R.mipmap.inventory_x_b)
        drawabley.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        if (item.isTrue) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            tv.setCompoundDrawables(null, null, null, drawable)
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_333))
            tv.setCompoundDrawables(null, null, null, drawabley)
        }
    }
}
