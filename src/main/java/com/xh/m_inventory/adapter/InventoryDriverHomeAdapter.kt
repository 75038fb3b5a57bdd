/*
 * Binds a logistics order summary to a driver home row: rounded goods image, name, quantity, and
 * the shipping and receiving city names with their labels.
 */
package com.xh.m_inventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.ListLogisticsOrderData
import com.evnovo.lib_basic.utils.ToolImageLoader

class InventoryDriverHomeAdapter(layout: Int) : BaseQuickAdapter<ListLogisticsOrderData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ListLogisticsOrderData) {
        holder.run {
            ToolImageLoader.loadRadius(context, item.goodsMainUrl, 20, getView(R.id.idh_item_img))
            setText(R.id.idh_item_tv_name, item.goodsName)
            // The count is converted to a string first, because an Int passed to setText would be
            // taken as a string resource id.
            setText(R.id.idh_item_tv_sum, item.goodsNums.toString())
            setText(R.id.idh_item_tv_fh, "发货地：" + item.warehouseCityName)
            setText(R.id.idh_item_tv_sh, "收货地：" + item.receiveCityName)
        }
    }


}
