/*
 * Binds a new-store row. It shows a four-line text block (store code, name, creation time, binding
 * status), an approval-state badge, and the store image with rounded corners.
 */
package com.evnovo.hq.m_workbench.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.ResultItem
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 新门店列表
 */
class NewStoreListAdapter(layout: Int) :
    BaseQuickAdapter<ResultItem, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Corner radius and square image size in pixels, computed once per adapter and reused for
     * every row's image.
     */
    val radius = dp2px(10F)
    val width = dp2px(90F)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ResultItem) {
        with(holder) {
            // bindStatus 0 reads 未绑定 (unbound); any other value reads 已绑定 (bound).
            setText(
                R.id.item_new_store_list_tv,
                "门店编号：${item.storeCode}" +
                        "\n门店名称：${item.storeName}" +
                        "\n创建时间：${item.addTime}" +
                        "\n绑定状态：${if (item.bindStatus == 0) "未绑定" else "已绑定"}"
            )
            // Only approval states 0, 1 and 2 set a badge. Any other value leaves whatever image
            // the recycled view last showed.
            when (item.approvalStatus) {
                0 -> getView<ImageView>(R.id.item_new_store_list_state).setImageResource(R.mipmap.bai_s_h)
                1 -> getView<ImageView>(R.id.item_new_store_list_state).setImageResource(R.mipmap.bai_s_h_t_g)
                2 -> getView<ImageView>(R.id.item_new_store_list_state).setImageResource(R.mipmap.bai_bo_hui)
            }
            ToolImageLoader.loadRadius(
                context, item.storeListImage, radius,
                width, width, getView<ImageView>(R.id.item_new_store_list_img)
            )
        }
    }

}
