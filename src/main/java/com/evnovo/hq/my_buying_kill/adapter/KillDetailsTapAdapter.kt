/*
 * Draws one tab per item, styling it as selected or unselected from the item's isBoolean flag. A
 * selected tab gets the main color and a visible underline view; other tabs get dark text and the
 * same underline made fully transparent.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillDetailsTapData

class KillDetailsTapAdapter(layout: Int) :
    BaseQuickAdapter<KillDetailsTapData, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: KillDetailsTapData) {
        val name = holder.getView<TextView>(R.id.kill_details_tap_item_tv_name)
        val name_xia = holder.getView<TextView>(R.id.kill_details_tap_item_tv_name_xia)
        name.text = item.grouponName.toString()
        // Both branches set the same drawable and differ only in its alpha. The underline
        // therefore keeps its size in every tab, and only the selected one shows it (alpha 255
        // versus 0).
        if (item.isBoolean) {
            name.setTextColor(context.resources.getColor(R.color.main_color))
            name_xia.background = context.getDrawable(R.drawable.bg_grad_sl_y)
            name_xia.background.alpha = 255
        } else {
            name.setTextColor(context.resources.getColor(R.color.text_333))
            name_xia.background = context.getDrawable(R.drawable.bg_grad_sl_y)
            name_xia.background.alpha = 0
        }
    }

}
