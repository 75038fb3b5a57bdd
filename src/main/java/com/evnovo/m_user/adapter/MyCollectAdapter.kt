/*
 * Binds each collected store to a list row with a circle-cropped store image, its name, and its
 * area and class joined by three spaces. LoadMoreModule lets the list page in more rows at the
 * bottom.
 */
package com.evnovo.m_user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.data.MyStoreCollerctData

class MyCollectAdapter(layoutId: Int) :
    BaseQuickAdapter<MyStoreCollerctData, BaseViewHolder>(layoutId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyStoreCollerctData) {

        // A null image URL is passed on as an empty string rather than as null.
        ToolImageLoader.loadCircleCropapply(
            context,
            item.storeListImage ?: "",
            holder.getView(R.id.my_collect_item_img)
        )

        holder.setText(
            R.id.my_collect_item_tv_name,
            item.storeName
        )

        holder.setText(
            R.id.my_collect_item_tv,
            item.areaName + "   " + item.className
        )
    }


}
