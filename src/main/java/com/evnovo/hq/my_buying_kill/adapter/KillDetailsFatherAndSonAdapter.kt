/*
 * Renders a sectioned list in which header items show a project name and body items show a child
 * entry's content, count and price. The header layout comes in through the constructor, and the
 * body layout is fixed in init.
 */
package com.evnovo.hq.my_buying_kill.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillDetailsFatherData
import com.evnovo.hq.my_buying_kill.data.KillDetailsSonData

class KillDetailsFatherAndSonAdapter(layoutHeadres: Int) :
    BaseSectionQuickAdapter<KillDetailsFatherData, BaseViewHolder>(layoutHeadres) {

    init {
        // Body rows inflate this fixed layout, while header rows use the layout passed to the
        // constructor.
        setNormalLayout(R.layout.kill_details_son_item_layout)
    }

    override fun convert(holder: BaseViewHolder, item: KillDetailsFatherData) {
        // Rows whose sonData is null get no text set here.
        item.sonData?.let {
            holder.setText(R.id.kill_details_son_item_name, it.projectContent + " (${it.count})")
            // Prices show two decimals, so a price of 12.5 reads "¥12.50".
            holder.setText(
                R.id.kill_details_son_item_jg,
                "¥" + String.format("%.02f", it.price)
            )
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: KillDetailsFatherData) {
        helper.setText(R.id.kill_details_father_item_tv_name, item.projectName)
    }

}
