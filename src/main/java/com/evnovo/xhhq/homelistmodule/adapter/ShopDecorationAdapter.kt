/*
 * Shows the decoration modules that have been selected. Type 2 rows put moduleName into a text
 * view, and type 1 rows use the title layout without binding anything. delete removes one row by
 * its position and tells the list which rows moved.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.bean.ShopDecorationData

//店铺装修 已选数据
class ShopDecorationAdapter(data: MutableList<ShopDecorationData>) : BaseMultiItemQuickAdapter<ShopDecorationData, BaseViewHolder>(data) {

    override fun convert(holder: BaseViewHolder, item: ShopDecorationData) {
        when (holder.itemViewType) {
            2 -> {
                holder.setText(R.id.hop_decoration_tv_tj, item.moduleName)
            }
        }
    }

    init {
        addItemType(1, R.layout.fragment_goods_shop_decoration_tltie_item)
        addItemType(2, R.layout.fragment_goods_shop_decoration_item)
    }


    /*
     *删除某个位置上的数据
     */
    fun delete(position: Int) {
        try {
            // Position -1, meaning no position, and any index at or past the end are ignored, so a
            // stale index does nothing.
            if (position != -1 && data.size > position) {
                data.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds from the removed index onward, because every later row moved up by one.
                // For example, removing index 1 of 4 shifts the old rows 2 and 3 to indices 1 and
                // 2.
                notifyItemRangeChanged(position, data.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
