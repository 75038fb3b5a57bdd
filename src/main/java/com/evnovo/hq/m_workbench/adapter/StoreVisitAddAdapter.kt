/*
 * Binds each ItemVisitData to a row with a rounded image, labelled store details and a check box.
 * Toggling the box writes the state back into the item, so the selection survives view recycling
 * and can be read later from the adapter's data list. LoadMoreModule adds the library's paging
 * support.
 */
package com.evnovo.hq.m_workbench.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.ItemVisitData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

class StoreVisitAddAdapter (layout: Int) :
    BaseQuickAdapter<ItemVisitData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Converted once per adapter and reused as the image corner radius for every row.
     */
    val radius = 5f.dp2px()

    override fun convert(holder: BaseViewHolder, item: ItemVisitData) {
        ToolImageLoader.loadRadius(context, item.doorHeadUrl, radius, holder.getView<ImageView>(R.id.item_visitadd_image))
        holder.setText(R.id.item_visitadd_text1, "门店名称：" + item.storeName)
        holder.setText(R.id.item_visitadd_text2, "店主姓名：" + item.storekeeperName)
        // Only status 0 shows the resting label; any other value shows open.
        holder.setText(R.id.item_visitadd_text4, "店铺状态：" + if (item.storeStatus == 0) "休息" else "营业")
        holder.setText(R.id.item_visitadd_text5, "联系方式：" + item.storekeeperTel)
        val holderView = holder.getView<CheckBox>(R.id.item_visitadd_check)
        // Detaching first stops a recycled view's old listener from writing this check state into
        // a previously bound item.
        holderView.setOnCheckedChangeListener(null)
        // A null checked counts as unchecked.
        holderView.isChecked = item.checked == true
        holderView.setOnCheckedChangeListener{ _, isChecked ->
            item.checked = isChecked
        }
    }
}
