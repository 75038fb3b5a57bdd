/*
 * Binds monitoring records to rows showing the address, the monitoring period and welfarePrice. It
 * then loads the close-shot image with the default shop placeholder.
 */
package com.evnovo.hq.quad.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.ItemMonitorData
import com.evnovo.lib_basic.utils.ToolImageLoader

class QuadIndexAdapter(layout: Int) : BaseQuickAdapter<ItemMonitorData, BaseViewHolder>(layout), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: ItemMonitorData) {
        holder.setText(R.id.item_quad_index_text1, "媒体地址：${item.address}")
        holder.setText(R.id.item_quad_index_time, "监测周期：${item.startDate} 至 ${item.endDate}")
        // Shows welfarePrice rather than a unit price, with ¥ and no space, e.g. 99.0 becomes
        // ¥99.0.
        holder.setText(R.id.item_quad_index_price, "¥${item.welfarePrice}")
        ToolImageLoader.loadImage(
            context,
            item.closeShotImg,
            R.mipmap.image_default_shop,
            holder.getView<ImageView>(R.id.item_quad_index_image)
        )
    }
}
