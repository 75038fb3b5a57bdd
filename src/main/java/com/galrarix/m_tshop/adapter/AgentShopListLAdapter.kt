/*
 * Binds StoreVisitVideo items to rows that show a circle-cropped screenshot, the like count, the
 * store name and a star whose image reflects isLove; LoadMoreModule adds paging support to the
 * list. The payload overload of onBindViewHolder lets partial refreshes reach convert directly.
 */
package com.galrarix.m_tshop.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.data.StoreVisitVideo

class AgentShopListLAdapter(i: Int) : BaseQuickAdapter<StoreVisitVideo, BaseViewHolder>(i),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StoreVisitVideo) {

        ToolImageLoader.loadCircleCropY(
            context,
            item.screenshotUrl,
           holder.getView<ImageView>(R.id.as_l_item_img_1)
        )

        holder.setText(R.id.as_l_item_tv_1,item.loveCount.toString())

        // A null store name shows as empty text.
        holder.setText(R.id.as_l_item_tv_2,item.storeName ?: "")

        val view = holder.getView<ImageView>(R.id.as_l_item_img_2)
        // Only the value 1 counts as liked; every other value shows the normal star.
        if(item.isLove == 1){
            view.setImageResource(R.mipmap.tiktok_star_selected)
        }else{
            view.setImageResource(R.mipmap.tiktok_star_normal)
        }
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position)
        //刷新局城数据
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            convert(holder,data[position])
        }
    }
}
