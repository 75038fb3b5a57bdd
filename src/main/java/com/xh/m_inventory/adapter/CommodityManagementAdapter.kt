/*
 * Binds a supplier goods item to a product row: name, rounded image, specs, stock, unit price, and
 * a margin line whose visibility and text depend on bailStatus. Rows are recycled, so the layout's
 * own margin text is saved on the view once and put back when needed.
 */
package com.xh.m_inventory.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.SupplierGoodsManagementData
import com.evnovo.lib_basic.utils.ToolImageLoader

class CommodityManagementAdapter(layout: Int) :
    BaseQuickAdapter<SupplierGoodsManagementData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SupplierGoodsManagementData) {
        holder.run {
            setText(R.id.cm_item_tv_name, item.goodsName.toString())
            ToolImageLoader.loadRadius(context, item.goodsMainUrl, 20, getView(R.id.cm_item_img))
            setText(R.id.cm_item_tv_specifications, "规格：" + item.specs.toString())
            setText(R.id.cm_item_tv_inventory, "库存：" + item.goodsInventory.toString())
            setText(
                R.id.cm_item_tv_price,
                "单价： ¥" + "%.02f".format(item.goodsPrice)
            )
            val margin: Group = getView(R.id.cm_item_tv_margin_group)
            val marginText: TextView = getView(R.id.cm_item_tv_margin)
            // On the first bind of this view, its layout text is stored in a tag keyed by the same
            // id. Status 2 overwrites the text, and status 0 restores the stored text on reuse.
            if (marginText.getTag(R.id.cm_item_tv_margin) == null) {
                marginText.setTag(R.id.cm_item_tv_margin, marginText.text)
            }

            // Status 1 hides the group, and any unlisted value leaves the group as the previous
            // binding set it.
            when (item.bailStatus) {
                0 -> {
                    margin.visibility = View.VISIBLE
                    marginText.text = marginText.getTag(R.id.cm_item_tv_margin) as CharSequence
                    margin.requestLayout()
                }
                1 -> {
                    margin.visibility = View.GONE
                    margin.requestLayout()
                }
                2 -> {
                    margin.visibility = View.VISIBLE
                    margin.requestLayout()
                    setText(R.id.cm_item_tv_margin, "保证金已退回")
                }
                else -> {}
            }
        }
    }


}
