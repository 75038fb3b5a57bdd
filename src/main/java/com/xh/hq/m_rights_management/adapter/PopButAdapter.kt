/*
 * Binds PopButData into text buttons styled by the isTrue flag. When true, the button gets the
 * white background and main_color text; otherwise it gets the hui background and text_333 color.
 */
package com.xh.hq.m_rights_management.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.PopButData

class PopButAdapter(layoutResId: Int) : BaseQuickAdapter<PopButData, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: PopButData) {
        val text: TextView = holder.getView(R.id.sr_pop_but_list_tv)
        text.text = item.name
        // Both branches set the background and the text color, so a recycled view never keeps the
        // other state's style.
        if (item.isTrue) {
            text.background = context.getDrawable(R.drawable.bg_grad_sl_y_bai_5) //白色
            text.setTextColor(context.resources.getColor(R.color.main_color))
        } else {
            text.background = context.getDrawable(R.drawable.bg_grad_sl_y_hui_5)
            text.setTextColor(context.resources.getColor(R.color.text_333))
        }
    }
}
