/*
 * Binds each store record of a load-more list into one row: a four-line text block with code,
 * name, creation time and binding state, then an approval-state icon and a rounded square
 * thumbnail. BaseQuickAdapter calls convert once for each item it displays, and LoadMoreModule
 * lets the host page append further pages to the same list.
 */
package com.evnovo.m_makemoney.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.StoreDeliverResp

class AddStoreListAdapter(layoutId: Int) :
    BaseQuickAdapter<StoreDeliverResp, BaseViewHolder>(layoutId), LoadMoreModule {
    /**
     * Corner radius and thumbnail edge are converted from dp to pixels once per adapter, not once
     * per row, and both are passed to loadRadius below.
     */
    val radius = dp2px(10f)
    val width = dp2px(90f)
    override fun convert(holder: BaseViewHolder, item: StoreDeliverResp) {
        // A bindStatus of 0 prints the unbound label; any other value, not only 1, prints the
        // bound label.
        holder.setText(
            R.id.item_add_store_list_tv, "门店编号：${item.storeCode}" +
                    "\n门店名称：${item.storeName}" +
                    "\n创建时间：${item.addTime}" +
                    "\n绑定状态：${if (item.bindStatus == 0) "未绑定" else "已绑定"}"
        )
        // Only approval states 0, 1 and 2 set an icon; any other value sets none here.
        when (item.approvalStatus) {
            0 -> {
                holder.getView<ImageView>(R.id.item_add_store_list_state)
                    .setImageResource(R.mipmap.bai_s_h)
            }
            1 -> {
                holder.getView<ImageView>(R.id.item_add_store_list_state)
                    .setImageResource(R.mipmap.bai_s_h_t_g)
            }
            2 -> {
                holder.getView<ImageView>(R.id.item_add_store_list_state)
                    .setImageResource(R.mipmap.wei_t_g_h)
            }
        }
        ToolImageLoader.loadRadius(
            context, item.storeListImage, radius, width, width,
            holder.getView<ImageView>(R.id.item_add_store_list_img)
        )
    }
}
