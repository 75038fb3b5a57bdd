/*
 * Binds one flash-sale entry to a list row: its name, its paid and original prices with two
 * decimals and a yen sign, creation time, validity range, stock, sales count and a round-cropped
 * image. The adapter mixes in LoadMoreModule so the list can page in more entries.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.SeckillManagementPageData
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 *  des: 秒杀工程
 *
 */

class SecondListAdapter (layout : Int) : BaseQuickAdapter<SeckillManagementPageData, BaseViewHolder>(layout),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: SeckillManagementPageData) {
        holder.setText(R.id.kill_home_item_tv_name,item.grouponName)
        // The new-user badge is set to GONE when hidden, so it takes no space.
        if (item.newUserBuy){
            holder.getView<ImageView>(R.id.kill_home_item_img_new_ms).visibility = View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.kill_home_item_img_new_ms).visibility = View.GONE
        }
        holder.setText(R.id.kill_home_item_tv_sf,"实付:${"\u00A5"}" + String.format("%.02f",item.groupPurchasePrice))
        holder.setText(R.id.kill_home_item_tv_yj,"原价:${"\u00A5"}" + String.format("%.02f",item.originalPrice))
        holder.setText(R.id.kill_home_item_tv_cj_sj,"创建时间:${item.addTime}")
        holder.setText(R.id.kill_home_item_tv_yx_sj,"有  效  期:${item.grouponBeginDate} 至 ${item.grouponEndDate}")
        holder.setText(R.id.kill_home_item_tv_kc,"库存:${item.grouponCount}")
        holder.setText(R.id.kill_home_item_tv_xl,"销量:${item.salesVolume}")
        // A null image URL is passed on as an empty string.
        ToolImageLoader.loadCircleCropY(context,item.grouponAccUrl?:"",holder.getView<ImageView>(R.id.kill_home_item_img))

    }
}
