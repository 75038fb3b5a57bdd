/*
 * Binds group-buy offers into paged rows for users. Each row shows a cover, name, store, sale
 * price, struck-through original price, discount, new-user badge, monthly sales and distance.
 * LoadMoreModule supports loading further pages, and every visibility is set on both branches so
 * recycled rows never keep a previous state.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.lib_basic.utils.ToolImageLoader

class SpellGroupUserAdapter(layout: Int) : BaseQuickAdapter<GrouponListInfoData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GrouponListInfoData) {
        ToolImageLoader.loadCircleCropYs(context,item.grouponAccUrl?:"",holder.getView(R.id.spell_group_user_item_img))
        holder.setText(R.id.spell_group_user_item_tv_name,item.grouponName)
        holder.setText(R.id.spell_group_user_item_tv_wz,item.storeName)
        holder.setText(R.id.spell_group_user_item_tv_sj,"¥"+String .format("%.02f",item.groupPurchasePrice))
        // Set again on every bind; setFlags replaces the paint's whole flag set with the
        // strike-through flag.
        holder.getView<TextView>(R.id.spell_group_user_item_tv_yj).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.spell_group_user_item_tv_yj,"¥"+String .format("%.02f",item.originalPrice))
        // One decimal, e.g. a discount of 8.5 shows as "8.5折".
        holder.setText(R.id.spell_group_user_item_tv_dz,String .format("%.1f",item.discount)+"折")
        if (item.newUserBuy){
            holder.getView<ImageView>(R.id.new_user_img_tu).visibility=View.VISIBLE
        }else{
            // INVISIBLE keeps the badge's space, unlike the GONE used in the list adapter, so the
            // row layout does not shift.
            holder.getView<ImageView>(R.id.new_user_img_tu).visibility=View.INVISIBLE
        }
        // Monthly sales appear only when positive; zero or less hides the text but keeps its
        // space.
        if (item.salesVolume>0) {
            holder.getView<TextView>(R.id.spell_group_user_item_yue_shou).visibility = View.VISIBLE
            holder.setText(R.id.spell_group_user_item_yue_shou, "月销 "+ item.salesVolume)
        }else{
            holder.getView<TextView>(R.id.spell_group_user_item_yue_shou).visibility=View.INVISIBLE
        }
        holder.setText(R.id.spell_group_user_item_tv_name_km,item.distanceShow.toString())

    }

}
