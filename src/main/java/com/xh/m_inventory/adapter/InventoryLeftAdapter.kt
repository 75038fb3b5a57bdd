package com.xh.m_inventory.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.InventoryLeftData

class InventoryLeftAdapter(layout: Int) : BaseQuickAdapter<InventoryLeftData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * This list holds each title view in bind order. selectItem reads it by data index, so it
     * needs at least data.size entries.
     */
    var tv : ArrayList<TextView> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: InventoryLeftData) {

        holder.setText(R.id.inventory_item_tv_title, item.string)

        // The first item is selected by default once the number of bound views equals the number
        // of items.
        tv.add(holder.getView(R.id.inventory_item_tv_title))

        if (tv != null && data != null && tv.size == data.size) {
            //默认点击第一个
            selectItem(0)
        }
    }


    /**重新设置布局样式*/
    fun selectItem(pos: Int) {
        // Only the chosen row gets a white background and an endless marquee. A TextView marquee
        // scrolls only while focused, hence the focus flags. The other rows stop scrolling and end
        // with an ellipsis.
        for (i in data.indices) {
            if (pos == i) {
                tv[i].setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                tv[i].setTextColor(ContextCompat.getColor(context, R.color.black))
                tv[i].ellipsize = TextUtils.TruncateAt.MARQUEE
                tv[i].isFocusable = true
                tv[i].isFocusableInTouchMode = true
                tv[i].setMarqueeRepeatLimit(-1)
            } else {
                tv[i].setBackgroundColor(ContextCompat.getColor(context, R.color.text_f8f8f8))
                tv[i].setTextColor(ContextCompat.getColor(context, R.color.text_666))
                tv[i].ellipsize = TextUtils.TruncateAt.END
                tv[i].isFocusable = false
                tv[i].isFocusableInTouchMode = false
                tv[i].setMarqueeRepeatLimit(0)
            }
        }
    }
}
