/*
 * Shows each IconSet as a label from iconName and an image that ToolImageLoader loads from the
 * iconLog string.
 */
package com.evnovo.m_user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.data.IconSet

class UpdateMyAdapterMy(layoutId: Int) :
    BaseQuickAdapter<IconSet, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: IconSet) {

        holder.setText(
            R.id.update_my_item_tv,
            item.iconName
        )

        // A null iconLog is passed on as an empty string.
        ToolImageLoader.loadImage(
            context,
            item.iconLog ?: "",
            holder.getView(R.id.update_my_item_img)
        )
    }


}
