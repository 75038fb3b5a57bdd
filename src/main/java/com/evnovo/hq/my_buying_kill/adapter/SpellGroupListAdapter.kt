/*
 * Binds group-buy management entries into paged list rows. Each row shows the name, prices,
 * creation time, validity range, stock, sales and a cover image. LoadMoreModule lets the list
 * request further pages as it scrolls.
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

class SpellGroupListAdapter(layout: Int) : BaseQuickAdapter<SeckillManagementPageData, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SeckillManagementPageData) {
        holder.setText(R.id.kill_home_item_tv_name,item.grouponName)
        // GONE removes the new-user badge from the layout entirely, so neighbouring views take its
        // space.
        if (item.newUserBuy){
            holder.getView<ImageView>(R.id.kill_home_item_img_new_pt).visibility=View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.kill_home_item_img_new_pt).visibility=View.GONE
        }
        // "%.02f" gives two decimals, e.g. 12.5 becomes "实付:¥12.50"; String.format uses the
        // default locale, so the decimal separator can differ.
        holder.setText(R.id.kill_home_item_tv_sf,"实付:¥"+String.format("%.02f",item.groupPurchasePrice))
        holder.setText(R.id.kill_home_item_tv_yj,"原价:¥"+String.format("%.02f",item.originalPrice))

        holder.setText(R.id.kill_home_item_tv_cj_sj,"创建时间:"+item.addTime)
        // Prints the begin and end dates joined by " 至 " as they come, with no reformatting.
        holder.setText(R.id.kill_home_item_tv_yx_sj,"有  效  期:"+item.grouponBeginDate+" 至 "+item.grouponEndDate)
        holder.setText(R.id.kill_home_item_tv_kc,"库存:"+item.grouponCount)
        holder.setText(R.id.kill_home_item_tv_xl,"销量:"+item.salesVolume)
        // A null cover URL is passed to the loader as an empty string.
        ToolImageLoader.loadCircleCropY(context,item.grouponAccUrl?:"",holder.getView(R.id.kill_home_item_img))
    }

}
