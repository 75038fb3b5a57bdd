/*
 * Binds each area row to its name and a nested list of that area's stores. Tapping a store in the
 * nested list opens the store details screen. Each bind builds a fresh child adapter, so a
 * recycled row never keeps stores from the area it showed before.
 */
package com.evnovo.hq.m_workbench.adapter

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.activity.ShopDetailsActivity
import com.evnovo.hq.m_workbench.data.ItemWorkStoreData

/**
 * 区域列表、门店列表适配器
 */
class AreaShopListAdapter(layout: Int) : BaseQuickAdapter<ItemWorkStoreData, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ItemWorkStoreData) {
        with(holder) {
            setText(R.id.item_store_name, item.areaName)
            val itemStoreList = getView<RecyclerView>(R.id.item_store_list)
            // Forwards each touch on the nested list to the row's own view and returns that view's
            // result, so a touch the row consumes is not handled by the nested list itself.
            itemStoreList.setOnTouchListener { _, event -> holder.itemView.onTouchEvent(event) }
            val adapter = AreaShopListChildAdapter(R.layout.item_work_shop_my_child)
            itemStoreList.adapter = adapter
            // A null storeList leaves the nested list empty.
            item.storeList?.let { it1 -> adapter.addData(it1) }
            // The index i is read from this row's own child adapter, so the storeId sent is the
            // tapped store's.
            adapter.setOnItemClickListener { _, _, i ->
                context.startActivity(
                    Intent(context, ShopDetailsActivity::class.java)
                        .putExtra("storeId", adapter.data[i].storeId)
                )
            }
        }
    }
}
