/*
 * Binds each StoreClass to a text tab and colours it according to isStatePressed.
 */
package com.galrarix.m_tshop.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.data.StoreClass

class AgentShopListLTopAdapter(i: Int) : BaseQuickAdapter<StoreClass, BaseViewHolder>(i){

    override fun convert(holder: BaseViewHolder, item: StoreClass) {
        val view = holder.getView<TextView>(R.id.asl_top_item_tv)
        view.text = item.className ?: ""
        // Every bind sets one colour or the other, so a recycled view never keeps a stale
        // highlight.
        if (item.isStatePressed){
            view.setTextColor(context.resources.getColor(R.color.black_FF480E))
        }else{
            view.setTextColor(context.resources.getColor(R.color.text_666))
        }

    }
}
