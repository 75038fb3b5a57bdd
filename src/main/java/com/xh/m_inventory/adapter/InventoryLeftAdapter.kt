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
     * This list holds each distinct title view once. Each view's tag is the data index it is
     * currently bound to, and selectItem matches rows by that tag.
     */
    var tv : ArrayList<TextView> = ArrayList()

    private var selectedPos = 0

    override fun convert(holder: BaseViewHolder, item: InventoryLeftData) {

        holder.setText(R.id.inventory_item_tv_title, item.string)

        // The first item is selected by default; every bound view gets the current selection style.
        val view = holder.getView<TextView>(R.id.inventory_item_tv_title)
        view.tag = holder.layoutPosition - headerLayoutCount
        if (!tv.contains(view)) tv.add(view)

        //默认点击第一个
        selectItem(selectedPos)
    }


    /**重新设置布局样式*/
    fun selectItem(pos: Int) {
        // Only the chosen row gets a white background and an endless marquee. A TextView marquee
        // scrolls only while focused, hence the focus flags. The other rows stop scrolling and end
        // with an ellipsis.
        selectedPos = pos
        for (i in tv.indices) {
            if (pos == tv[i].tag) {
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
