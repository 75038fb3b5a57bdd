/*
 * Binds each ClockSignDetailData to a list row: one text showing sign time and address on two
 * lines, and two image views filled through ToolImageLoader. It implements LoadMoreModule to
 * enable the adapter's load-more paging.
 */
package com.evnovo.hq.my_calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_calendar.R
import com.evnovo.hq.my_calendar.data.ClockSignDetailData
import com.evnovo.lib_basic.utils.ToolImageLoader

class CalendarListAdapter(layoutResId: Int) :
    BaseQuickAdapter<ClockSignDetailData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ClockSignDetailData) {
        holder.setText(
            R.id.calendar_list_item_name,
            "打卡时间：${item.signTime}\n打卡地址：${item.address}"
        )
        ToolImageLoader.loadHomeImage(context, item.picture, holder.getView(R.id.calendar_list_item_tp));
        // The video URL goes to the same image loader as the picture, so the row shows a thumbnail
        // for it rather than playing it.
        ToolImageLoader.loadHomeImage(context, item.video, holder.getView(R.id.calendar_list_item_sp));

    }
}
