/*
 * Fills each row of a personal welfare list, with load-more support, from a record holding the
 * activity name and the time it was added. Row position decides two things: the icon shown, and
 * whether the divider line is drawn.
 */
package com.evnovo.hq.m_action.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemMyWelfareData

class WelfareMyListAdapter(layout: Int) : BaseQuickAdapter<ItemMyWelfareData, BaseViewHolder>(layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ItemMyWelfareData) {
        // Only the row at adapter position 0 gets the x1 icon; every later row gets x2.
        holder.setImageResource(R.id.item_my_welfare_image,if (holder.adapterPosition==0)R.mipmap.ic_welfare_item_x1 else R.mipmap.ic_welfare_item_x2 )
        holder.setText(R.id.item_my_welfare_title, item.activityName)
        holder.setText(R.id.item_my_welfare_time, "时间：${item.addTime}")
        // The divider is hidden only on the last row. With 3 items, positions 0 and 1 show it and
        // position 2 does not.
        holder.getView<View>(R.id.item_my_welfare_line).visibility = if (holder.adapterPosition == data.size-1) View.GONE else View.VISIBLE
    }

}
