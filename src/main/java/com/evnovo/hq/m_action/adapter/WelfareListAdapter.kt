/*
 * Binds each welfare activity record to one list row for a load-more-capable quick adapter.
 * convert loads the activity image URL into the row's image view, then fills the title, deadline
 * and contact text views from the same item.
 */
package com.evnovo.hq.m_action.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemWelfareData
import com.evnovo.lib_basic.utils.ToolImageLoader

class WelfareListAdapter(layout: Int) : BaseQuickAdapter<ItemWelfareData, BaseViewHolder>(layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ItemWelfareData) {
        ToolImageLoader.loadImage(
            context,
            item.activityAccUrl,
            holder.getView<ImageView>(R.id.item_welfare_image)
        )
        holder.setText(R.id.item_welfare_title, item.activityName)
        // The deadline and phone fields are inserted after fixed labels as they are, with no date
        // or number formatting.
        holder.setText(R.id.item_welfare_time, "募捐截止日期：${item.endDate}")
        holder.setText(R.id.item_welfare_phone, "联系方式：${item.contactNumber}")
    }

}
