/*
 * Shows each store visit video in a list as its screenshot, which ToolImageLoader.loadCircleCropY
 * loads into the row's ImageView. No other field of the item is bound to the row.
 */
package com.evnovo.hq.m_action.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.StoreVisitVideoListOfStoreData
import com.evnovo.lib_basic.utils.ToolImageLoader

class StoreVisitVideoListOfStoreAdapter(layout: Int) :
    BaseQuickAdapter<StoreVisitVideoListOfStoreData, BaseViewHolder>(layout){

    override fun convert(holder: BaseViewHolder, item: StoreVisitVideoListOfStoreData) {
        ToolImageLoader.loadCircleCropY(
            context,
            item.screenshotUrl,
            holder.getView<ImageView>(R.id.store_visit_video_list_of_store_layout_item_img)
        )
    }
}
