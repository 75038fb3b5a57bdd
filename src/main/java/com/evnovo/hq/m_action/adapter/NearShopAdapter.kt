/*
 * Binds a nearby-store row: image, name, star rating, score text, area name and distance.
 */
package com.evnovo.hq.m_action.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.StoreNear
import com.evnovo.lib_basic.utils.ToolImageLoader

class NearShopAdapter(layout: Int): BaseQuickAdapter<StoreNear, BaseViewHolder>(layout,null) {

    override fun convert(holder: BaseViewHolder, item: StoreNear) {
        ToolImageLoader.loadImage(context,item.storeListImage,holder.getView(R.id.details_module_near_shop_img))
        holder.setText(R.id.details_module_near_shop_name,item.storeName)
        holder.setText(R.id.details_module_near_shop_name,item.storeName)
        // score is a string parsed with toFloat, so a non-numeric score throws here before the
        // texts below are set.
        holder.getView<ScaleRatingBar>(R.id.details_module_near_shop_scale_rating_bar).rating=item.score.toFloat()
        // Only the exact string 0.00 shows 暂无评分; a score such as 0 or 0.0 is printed as it is.
        if (item.score=="0.00"){
            holder.setText(R.id.details_module_near_shop_scale_rating_bar_fen,"暂无评分")
        }else{
            holder.setText(R.id.details_module_near_shop_scale_rating_bar_fen,item.score.toString())
        }
        holder.setText(R.id.details_module_near_shop_tv_lei,item.areaName.toString())
        // A null distanceShow is shown as <100m.
        holder.setText(R.id.details_module_near_shop_tv_mi,item.distanceShow?:"<100m")
    }
}
