/*
 * Section adapter. Header rows use the constructor's layout and show the month text plus an image
 * from url. Normal rows use scroll_right_layout and show the className of calssData.
 */
package com.evnovo.hq.m_stock.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.bean.ItemClassData
import com.evnovo.lib_basic.utils.ToolImageLoader

 class ScrollRightAdapter(layoutHeadres: Int) :BaseSectionQuickAdapter<ItemClassData,BaseViewHolder>(layoutHeadres,null){
    init {
        setNormalLayout(R.layout.scroll_right_layout)
    }
    override fun convert(holder: BaseViewHolder, item: ItemClassData) {
        // A row whose calssData is null gets no text set, so a recycled view keeps its previous
        // name.
        item.calssData?.let {s->
            holder.setText(R.id.right_name,s.className)

        }

    }

    override fun convertHeader(helper: BaseViewHolder, item: ItemClassData) {
        helper.setText(R.id.right_title_name,item.month)
        ToolImageLoader.loadImage(context ,item.url?:"",helper.getView(R.id.right_title_img))
    }

}
