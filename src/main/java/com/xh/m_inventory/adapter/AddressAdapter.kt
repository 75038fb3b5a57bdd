/*
 * Fills an address row from a GoodsArehouseData item: the contact name, the mobile number and a
 * single address line, with the load-more module mixed in for paged lists.
 */
package com.xh.m_inventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.GoodsArehouseData

class AddressAdapter(layout: Int) : BaseQuickAdapter<GoodsArehouseData, BaseViewHolder>(layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsArehouseData) {
        holder.run {
            setText(R.id.address_tv_dz_name, item.contactName)
            setText(R.id.address_tv_dz_phone, item.mobile)
            // The three area names and the street address are joined in that order with no
            // separator.
            setText(
                R.id.address_tv_dz_dz,
                item.oneAreaName + item.twoAreaName + item.areaName + item.address
            )

        }

    }


}
