/*
 * Binds each option of a type-picker list to one TextView chip, setting its name and styling it
 * from the item's isBoolean flag.
 */
package com.renlenia.hq.m_revenue_all.adapter

import android.widget.TextView
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.data.PopTypeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PopTypeAdapter(layout: Int) : BaseQuickAdapter<PopTypeData, BaseViewHolder>(layout, null) {
    override fun convert(holder: BaseViewHolder, item: PopTypeData) {
        val tvType=holder.getView<TextView>(R.id.pop_type_item_tv_1);
        tvType.text=item.name
        // When true, the chip gets the type_1 background with white text, and when false, type_2
        // with text_397CFc. The style is read only while binding, so changing the flag needs the
        // row to be rebound.
        if(item.isBoolean){
            tvType.background=context.getDrawable(R.drawable.type_1)
            tvType.setTextColor(context.resources.getColor(R.color.white))
        }else{
            tvType.background=context.getDrawable(R.drawable.type_2)
            tvType.setTextColor(context.resources.getColor(R.color.text_397CFc))
        }
    }
}
