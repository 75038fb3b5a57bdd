/*
 * Binds each operation video row to its name alone. Implementing LoadMoreModule gives the adapter
 * the loadMoreModule that OperationVideoActivity pages with.
 */
package com.evnovo.hq.my_buying_kill.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.OperateVideoListData

/**
 * One row per operation video, showing its name.
 */
class OperationVideoAdapter(layout: Int) : BaseQuickAdapter<OperateVideoListData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OperateVideoListData) {
        holder.setText(R.id.ov_item_tv, item.videoName)
    }
}
