/*
 * Fills a warehouse address row with the house name, phone, contact name and one combined address
 * line. Every field goes through a string template, so a null value prints as the word null
 * instead of failing.
 */
package com.xh.m_inventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.GoodsArehouseData

class InventoryWarehouseAdapter(layout: Int) :
    BaseQuickAdapter<GoodsArehouseData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsArehouseData) {

        holder.setText(
            R.id.address_tv_dz_name, "${item.houseName}"
        )
        holder.setText(
            R.id.address_tv_dz_phone, "${item.mobile}"
        )
        // The three area names and the street address are joined with no separators. Areas A, B
        // and C with street D give ABCD.
        holder.setText(
            R.id.address_tv_dz_dz, "${item.oneAreaName}" + "${item.twoAreaName}" + "${item.areaName}"
                    + "${item.address}"
        )
        holder.setText(
            R.id.address_tv_dz_name_name, "${item.contactName}"
        )
        holder.setText(
            R.id.address_tv_dz_name, "${item.houseName}"
        )
    }
}
