/*
 * Binds a store-visit row: a storefront image with rounded corners and four labelled lines for
 * store name, owner, open status and phone.
 */
package com.evnovo.hq.m_workbench.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.ItemVisitData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

class StoreVisitAdapter(layout: Int) : BaseQuickAdapter<ItemVisitData, BaseViewHolder>(layout),
    LoadMoreModule {

    val radius = dp2px(5F)

    override fun convert(holder: BaseViewHolder, item: ItemVisitData) {
        with(holder) {

            // Passes only a radius, with no width or height, unlike the calls in
            // NewStoreListAdapter and ShopGoodsAdapter.
            ToolImageLoader.loadRadius(
                context,
                item.doorHeadUrl,
                radius,
                getView<ImageView>(R.id.item_visit_image)
            )
            setText(R.id.item_visit_text1, "门店名称：${item.storeName}")
            setText(R.id.item_visit_text2, "店主姓名：${item.storekeeperName}")
            // storeStatus 0 reads 休息 and any other value reads 营业, matching
            // AreaShopListChildAdapter.
            setText(R.id.item_visit_text4, "店铺状态：${if (item.storeStatus == 0) "休息" else "营业"}")
            setText(R.id.item_visit_text5, "联系方式：${item.storekeeperTel}")
        }
    }

}
