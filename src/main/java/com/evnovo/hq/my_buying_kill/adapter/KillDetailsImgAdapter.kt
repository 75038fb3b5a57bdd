/*
 * Loads each picture item's address into the row's ImageView through ToolImageLoader's
 * circular-crop loader, one image per item.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.GrouponPicResp
import com.evnovo.lib_basic.utils.ToolImageLoader

class KillDetailsImgAdapter(layout : Int) : BaseQuickAdapter<GrouponPicResp, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: GrouponPicResp) {
        // A null picAddress is passed to the loader as an empty string, so the call always gets a
        // non-null String.
        ToolImageLoader.loadCircleCropY(
            context,
            item.picAddress ?: "",
            holder.getView<ImageView>(R.id.kill_details_img_item_ing)
        )
    }
}
