/*
 * Binds a store record into a row that uses separate text views for name, code and creation time,
 * a binding badge whose background and label change together, an approval-state icon and a rounded
 * 90 dp thumbnail. It takes the same StoreDeliverResp items as AddStoreListAdapter but spreads the
 * fields across several views and replaces null text fields with empty strings.
 */
package com.evnovo.m_makemoney.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.StoreDeliverResp

class MyAddStoreListAdapter(layoutId: Int) :
    BaseQuickAdapter<StoreDeliverResp, BaseViewHolder>(layoutId), LoadMoreModule {
    /**
     * Both pixel sizes are computed once at construction and reused for every row's loadRadius
     * call.
     */
    val radius = dp2px(10f)
    val width = dp2px(90f)
    override fun convert(holder: BaseViewHolder, item: StoreDeliverResp) {
        // The elvis fallback turns a null field into an empty string, so the view is cleared
        // instead of showing null.
        holder.setText(R.id.my_add_store_tv_1, "${item.storeName ?: ""}")
        holder.setText(R.id.my_add_store_tv_2, "${item.storeCode ?: ""}")
        holder.setText(R.id.my_add_store_tv_3, "${item.addTime ?: ""}")
        // Background drawable and label are set in the same branch, so the badge always pairs one
        // state's drawable with that state's label; any bindStatus other than 0 counts as bound.
        if (item.bindStatus == 0) {
            holder.getView<TextView>(R.id.my_add_store_tv_4)
                .setBackground(context.getDrawable(R.drawable.bg_grad_sl_y_66))
            holder.setText(R.id.my_add_store_tv_4, "未绑定")
        } else {
            holder.getView<TextView>(R.id.my_add_store_tv_4)
                .setBackground(context.getDrawable(R.drawable.bg_grad_sl_y))
            holder.setText(R.id.my_add_store_tv_4, "已绑定")
        }
        // The icon and thumbnail view ids are the same ones AddStoreListAdapter uses; states
        // outside 0 to 2 set no icon.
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

        // The image is requested at width by width pixels with the 10 dp corner radius.
        ToolImageLoader.loadRadius(
            context, item.storeListImage, radius, width, width,
            holder.getView<ImageView>(R.id.item_add_store_list_img)
        )
    }
}
