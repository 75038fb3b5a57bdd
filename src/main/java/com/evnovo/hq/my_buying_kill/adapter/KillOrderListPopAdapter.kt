/*
 * Binds one option chip in a pop-up list, showing the item's name and switching the background and
 * text colour between a highlighted and a plain look by the item's isBoolean flag.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillOrderListPopData

class KillOrderListPopAdapter(layoutResId: Int)  :
    BaseQuickAdapter<KillOrderListPopData, BaseViewHolder>(layoutResId),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: KillOrderListPopData) {
val  itemTv=holder.getView<TextView>(R.id.kill_order_list_pop_item_tv)
        // A null name is shown as the text null, since toString is applied to it.
        itemTv.setText(item.name.toString())

        // Both branches set background and colour, so a recycled chip never keeps the other look.
        if(item.isBoolean){
            itemTv.setBackground(context.getDrawable(R.drawable.bg_grad_sl_y))
            itemTv.setTextColor(context.resources.getColor(R.color.white))
        }else{
            itemTv.setBackground(context.getDrawable(R.drawable.bg_grad_sl_y_66))
            itemTv.setTextColor(context.resources.getColor(R.color.text_333))
        }
    }

}
