/*
 * Binds the same group-buy entries into a simpler row that shows up to two circular avatars and
 * the nickname, with no countdown.
 */
package com.evnovo.hq.my_buying_kill.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.BulkbuyGroupRespList
import com.evnovo.lib_basic.utils.ToolImageLoader

class SpellGroupDetailsPopAdapter(layout: Int) : BaseQuickAdapter<BulkbuyGroupRespList, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: BulkbuyGroupRespList) {
        // Null URL entries are passed to the loader as empty strings.
        if (item.imgUrlList.size>0) {
            ToolImageLoader.loadCircleCrop(
                context,
                item.imgUrlList[0] ?: "",
                holder.getView(R.id.spell_group_details_item_img_1)
            )
        }
        // Nothing is loaded into the second slot when the list has fewer than two URLs.
        if (item.imgUrlList.size>1){
            ToolImageLoader.loadCircleCrop(context,item.imgUrlList[1]?:"",holder.getView(R.id.spell_group_details_item_img_2))
        }
        holder.setText(R.id.spell_group_details_item_tv_name,"${item.nickName}")
    }

}
