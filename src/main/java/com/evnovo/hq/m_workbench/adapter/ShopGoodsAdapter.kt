/*
 * Binds a delivered-goods row; rows whose check flag is set expand a nested list of receiving
 * stores driven by DeliverChildAdapter. isNew picks between deliver-to-store mode, with editable
 * quantities and a visible submit view, and read-only details mode. Each expanded bind creates a
 * new child adapter, so seeded quantities restart whenever the row is rebound.
 */
package com.evnovo.hq.m_workbench.adapter

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.ItemDeliveryGoodsData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration

class ShopGoodsAdapter(val isNew: Boolean, layout: Int) :
    BaseQuickAdapter<ItemDeliveryGoodsData, BaseViewHolder>(layout), LoadMoreModule {

    val radius = dp2px(5F)
    val width = dp2px(90F)

    /**
     * One decoration instance shared by every row adds 1dp below each nested item. Sharing it is
     * what lets the remove-then-add below avoid stacking copies.
     */
    val space = SpaceItemDecoration(bottom = dp2px(1F))

    override fun convert(holder: BaseViewHolder, item: ItemDeliveryGoodsData) {
        with(holder) {

            ToolImageLoader.loadRadius(
                context, item.goodsMainUrl, radius, width, width,
                getView<ImageView>(R.id.item_goodsmanage_image)
            )
            setText(R.id.item_goodsmanage_text1, item.goodsName)
            setText(R.id.item_goodsmanage_text2, "订单数量：${item.deliverInventory}")
            setText(R.id.item_goodsmanage_price, "¥ ${item.vipPrice}")
            setText(R.id.item_goodsdeliver_time, "派货时间 ${item.addTime}")
            setText(R.id.item_goodsdeliver_comp, if (isNew) "派货到店" else "派货详情")
            getView<View>(R.id.item_goodsdeliver_submit).visibility = if (item.check) View.VISIBLE else View.GONE
            if (item.check) {
                // Setting the stub visible inflates it the first time; later binds only toggle the
                // inflated layout.
                getView<ViewStub>(R.id.item_goodsdeliver_viewstub).visibility = View.VISIBLE
                val childList = getView<RecyclerView>(R.id.item_goodsdeliver_list)
                childList.setOnTouchListener { _, event -> holder.itemView.onTouchEvent(event) }
                val adapter = DeliverChildAdapter(isNew, R.layout.item_work_goods_deliver_child)
                // Removing before adding keeps exactly one copy on a recycled nested list, since a
                // view reused from another row already carries it.
                childList.removeItemDecoration(space)
                childList.addItemDecoration(space)
                childList.adapter = adapter
                adapter.addData(item.shopList)
                // Replaces the check-based visibility set above, so an expanded row in details
                // mode hides submit.
                getView<View>(R.id.item_goodsdeliver_submit).visibility = if (isNew) View.VISIBLE else View.GONE


            } else {
                // Once inflated, the stub hands this visibility on to its inflated layout.
                getView<ViewStub>(R.id.item_goodsdeliver_viewstub).visibility = View.GONE
            }
        }
    }

}
