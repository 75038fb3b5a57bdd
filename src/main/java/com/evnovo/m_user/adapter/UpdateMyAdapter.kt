/*
 * Shows each entry as a text label from name and an icon. imgId is applied as a local drawable
 * resource id, so it must point to an existing drawable.
 */
package com.evnovo.m_user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_user.R
import com.evnovo.m_user.data.UpdateMyData

class UpdateMyAdapter(layoutId: Int) :
    BaseQuickAdapter<UpdateMyData, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: UpdateMyData) {

        holder.setText(
            R.id.update_my_item_tv,
            item.name
        )
        holder.setImageResource(
            R.id.update_my_item_img,
            item.imgId
        )
    }



}
