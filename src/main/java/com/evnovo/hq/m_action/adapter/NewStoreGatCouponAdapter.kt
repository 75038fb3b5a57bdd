/*
 * Binds each NewStoreOrderData row of a paged store settlement list: a circle-cropped store image,
 * the store name followed by "结算订单", the order date, the coupon count with "张" and the store
 * income. A null image, name or date becomes an empty string.
 */
package com.evnovo.hq.m_action.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.NewStoreOrderData
import com.evnovo.lib_basic.utils.ToolImageLoader

class NewStoreGatCouponAdapter(layout: Int) :
    BaseQuickAdapter<NewStoreOrderData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewStoreOrderData) {
        ToolImageLoader.loadCircleCrop(
            context,
            item.storeListImage ?: "",
            holder.getView<ImageView>(R.id.new_sto_item_img_1)
        )

        holder.setText(
            R.id.new_sto_item_tv_1,
            (item.storeName ?: "") + "结算订单"
        )
        holder.setText(R.id.new_sto_item_tv_2, item.orderDate ?: "")
        holder.setText(R.id.new_sto_item_tv_3, item.couponCount.toString() + "张")
        // The income is always shown with two decimals, so 3.5 shows as "¥3.50". String.format
        // uses the default locale, so the decimal separator follows that locale.
        holder.setText(R.id.new_sto_item_tv_4, "¥" + String.format("%.02f", item.storeIncome))
    }
}
