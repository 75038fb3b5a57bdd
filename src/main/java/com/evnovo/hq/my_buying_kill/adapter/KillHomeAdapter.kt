/*
 * Binds management rows for groupon listings, with load-more support. Each row shows the name,
 * prices, creation and validity times, stock, sales and image, plus a status label and an action
 * label picked from groundingStatus.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillHomeData
import com.evnovo.lib_basic.utils.ToolImageLoader

class KillHomeAdapter(layout : Int) : BaseQuickAdapter<KillHomeData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: KillHomeData) {
        holder.setText(R.id.kill_home_item_tv_name, item.grouponName)
        // Unlike the listing adapter, this uses GONE, so a hidden badge frees its space.
        if (item.newUserBuy){
            holder.getView<ImageView>(R.id.kill_home_item_img_new).visibility = View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.kill_home_item_img_new).visibility = View.GONE
        }
        // Prices are written only when positive, for example 20 becomes "实付:¥20.00". Otherwise
        // this view's text is left as it was.
        if (item.groupPurchasePrice > 0){
            holder.setText(R.id.kill_home_item_tv_sf,"实付:¥"+String.format("%.02f", item.groupPurchasePrice))
        }
        if (item.originalPrice > 0){
            holder.setText(R.id.kill_home_item_tv_yj,"原价:¥"+String.format("%.02f", item.originalPrice))
        }
        holder.setText(R.id.kill_home_item_tv_cj_sj,"创建时间:"+item.addTime)
        // The validity text is written only when grouponBeginDate is non-null, and it shows
        // grouponEndDate.
        if (item.grouponBeginDate != null){
            holder.setText(R.id.kill_home_item_tv_yx_sj,"有效期至:"+item.grouponEndDate)
        }
        holder.setText(R.id.kill_home_item_tv_kc_1,item.grouponCount.toString())
        holder.setText(R.id.kill_home_item_tv_xl_1,item.salesVolume.toString())
        ToolImageLoader.loadCircleCropY(context,item.grouponAccUrl ?: "",holder.getView<ImageView>(R.id.kill_home_item_img))
        // Status 0 reads "未上架" with the action "上架", and status 1 reads "已上架" with the action
        // "下架". Any other value leaves both texts unchanged.
        when(item.groundingStatus){
            0->{
                holder.setText(R.id.kill_home_item_tv_zt,"未上架")
                holder.setText(R.id.kill_home_item_tv_sj,"上架")
            }
            1->{
                holder.setText(R.id.kill_home_item_tv_zt,"已上架")
                holder.setText(R.id.kill_home_item_tv_sj,"下架")
            }
        }

    }
}
