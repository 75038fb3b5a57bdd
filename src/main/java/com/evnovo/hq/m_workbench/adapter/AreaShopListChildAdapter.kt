/*
 * Shows one store's name and an open or resting status, for the nested list inside each area row.
 */
package com.evnovo.hq.m_workbench.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.Store

class AreaShopListChildAdapter(layout: Int) :
    BaseQuickAdapter<Store, BaseViewHolder>(layout),
    LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: Store) {
        with(holder) {
            setText(R.id.item_store_child_name, item.storeName)
            // Status 0 shows 休息 (resting). Any other value shows 营业 (open), including codes other
            // than 1.
            setText(R.id.item_store_child_status, if (item.storeStatus == 0) "休息" else "营业")
        }
    }

}
