/*
 * Binds options for another type picker exactly as PopTypeGrSrAdapter does, with the same item
 * view id, drawables and colours chosen from each item's isBoolean flag.
 */
package com.renlenia.hq.m_revenue_all.adapter

import android.widget.TextView
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.data.PopTypeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PopTypeGrZcAdapter(layout: Int) : BaseQuickAdapter<PopTypeData, BaseViewHolder>(layout, null) {
    override fun convert(holder: BaseViewHolder, item: PopTypeData) {
        val tvType=holder.getView<TextView>(R.id.pop_type_item_gr_tv_1);
        tvType.text=item.name
        // Only isBoolean decides the style, so moving the highlight means updating the item and
        // rebinding its row. The name text is set on every bind either way.
        if(item.isBoolean){
            tvType.background=context.getDrawable(R.drawable.type_2)
            tvType.setTextColor(context.resources.getColor(R.color.text_397CFc))
        }else{
            tvType.background=context.getDrawable(R.drawable.type_6)
            tvType.setTextColor(context.resources.getColor(R.color.text_666))
        }
    }
}
