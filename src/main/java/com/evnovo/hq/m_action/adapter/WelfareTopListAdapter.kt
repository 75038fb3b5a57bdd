/*
 * Shows welfare ranking rows with a single highlighted row that moves each time toScroll is
 * called. convert builds the user/activity text, the amount and a type label. It colours the row
 * black, with a red amount, when its position equals checkPos, and grey otherwise. toScroll
 * advances checkPos and redraws only the rows whose highlight changed.
 */
package com.evnovo.hq.m_action.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemWelfareTopData
import com.evnovo.lib_basic.ext.replaceXing

class WelfareTopListAdapter(layout: Int) :
    BaseQuickAdapter<ItemWelfareTopData, BaseViewHolder>(layout) {
    /**
     * Position of the highlighted row. It starts at 1, so row 0 is never highlighted.
     */
    var checkPos = 1

    override fun convert(holder: BaseViewHolder, item: ItemWelfareTopData) {
        // The user name goes through replaceXing over the range 1 to its full length before it is
        // shown.
        holder.setText(
            R.id.item_welfare_text, "用户  ${item.userName.replaceXing(
                1,
                item.userName.length
            )
            } 通过 ${item.activityName}")
        holder.setText(R.id.item_welfare_monry, item.amount.toString())
        // A type of 1 selects the first label; any other value selects the second.
        holder.setText(R.id.item_welfare_text2, if (item.type == 1) "捐款" else "下载助力")
        holder.setTextColor(
            R.id.item_welfare_text,
            if (holder.adapterPosition == checkPos) Color.BLACK else Color.GRAY
        )
        holder.setTextColor(
            R.id.item_welfare_text2,
            if (holder.adapterPosition == checkPos) Color.BLACK else Color.GRAY
        )
        holder.setTextColor(
            R.id.item_welfare_monry,
            if (holder.adapterPosition == checkPos) Color.RED else Color.GRAY
        )
        holder.setTextColor(
            R.id.item_welfare_end,
            if (holder.adapterPosition == checkPos) Color.BLACK else Color.GRAY
        )
    }

    /**
     * With 5 items, checkPos steps 1→2→3. The next step reaches 4, which equals size-1, so it
     * resets to 1 and redraws every row. The last row is never highlighted.
     */
    fun toScroll() {
        checkPos++
        if (checkPos == data.size-1) {
            checkPos = 1
            notifyDataSetChanged()
        } else {
            // Redraws the row that lost the highlight and the row that gained it.
            notifyItemChanged(checkPos - 1)
            notifyItemChanged(checkPos)
        }
    }

}
