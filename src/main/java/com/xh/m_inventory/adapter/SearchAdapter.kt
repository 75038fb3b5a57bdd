/*
 * Binds goods search results into rows with the name, location, specs, stock with its unit, price,
 * an expiry line and a rounded main image. It only reads each item. A null text field prints as
 * null through the templates. A null image url is replaced by an empty string before loading.
 */
package com.xh.m_inventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.HomePageGoodsData
import com.evnovo.lib_basic.utils.ToolImageLoader

class SearchAdapter(layout: Int) :
    BaseQuickAdapter<HomePageGoodsData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HomePageGoodsData) {

        holder.setText(R.id.inventory_item_all_tv_name, "${item.goodsName}")

        // The three area names are joined with no separators, so A, B and C give ABC.
        holder.setText(
            R.id.inventory_item_all_tv_wz,
            "${item.oneAreaName}" + "${item.twoAreaName}" + "${item.areaName}"
        )

        holder.setText(R.id.inventory_item_all_tv_px, "${item.specs}")
        // Stock and unit are joined without a space, so 50 and kg give 库存：50kg.
        holder.setText(R.id.inventory_item_all_tv_kc, "库存：" + "${item.goodsInventory}" + "${item.unit}")

        holder.setText(
            R.id.inventory_item_all_tv_jg,
            "\u00A5${String.format("%.02f", item.goodsPrice)}"
        )

        holder.setText(
            R.id.inventory_item_all_tv_nr,
            "保质期至：" + "${item.expiryDate}"
        )

        ToolImageLoader.loadRadius(
            context,
            item.goodsMainUrl ?: "",
            20,
            holder.getView(R.id.inventory_item_all_img)
        )
    }
}
