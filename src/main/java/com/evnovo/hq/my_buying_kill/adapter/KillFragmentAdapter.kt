/*
 * Binds a paged list of groupon listings, with LoadMoreModule adding load-more support. Each row
 * shows a cover image, the names, the group price, a struck-through original price, the discount,
 * an optional new-user badge, optional monthly sales and a distance text.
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

/**
 * LoadMoreModule lets the owning screen attach load-more paging to this adapter.
 */
class KillFragmentAdapter(layout: Int) :
        BaseQuickAdapter<GrouponListInfoData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GrouponListInfoData) {
        ToolImageLoader.loadCircleCropYs(context, item.grouponAccUrl ?: "", holder.getView<ImageView>(R.id.kill_fmt_item_img))
                holder.setText(R.id.kill_fmt_item_tv_name, item.grouponName)
                holder.setText(R.id.kill_fmt_item_tv_wz, item.storeName)
                // Prices use two decimals, so 9.9 shows as "¥9.90".
                holder.setText(R.id.kill_fmt_item_tv_sj, "¥"+String.format("%.02f", item.groupPurchasePrice))
                // The assignment replaces the paint's whole flag set with strike-through, so the
                // original price always draws crossed out.
                holder.getView<TextView>(R.id.kill_fmt_item_tv_yj).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.setText(R.id.kill_fmt_item_tv_yj, "¥"+String.format("%.02f", item.originalPrice))
                // The discount shows one decimal followed by "折", so 8.5 becomes "8.5折".
                holder.setText(R.id.kill_fmt_item_tv_dz, String.format("%.1f", item.discount)+"折")

            //新人图标
            if (item.newUserBuy){
                // The badge is toggled between VISIBLE and INVISIBLE, so its space is kept and the
                // row layout does not shift.
                holder.getView<ImageView>(R.id.new_user_img_tu_kill_fmt).visibility = View.VISIBLE
            }else{
                holder.getView<ImageView>(R.id.new_user_img_tu_kill_fmt).visibility = View.INVISIBLE
            }
            //月销
            if (item.salesVolume > 0){
                // Only a positive salesVolume shows the label, so 12 reads "月销 12"; zero or
                // negative hides it but keeps its space.
                holder.getView<TextView>(R.id.new_user_img_tu_kill_fmt_yue_shou).visibility = View.VISIBLE
                holder.setText(R.id.new_user_img_tu_kill_fmt_yue_shou, "月销 "+item.salesVolume)
            }else{
                holder.getView<TextView>(R.id.new_user_img_tu_kill_fmt_yue_shou).visibility = View.INVISIBLE
            }
            //距离
            holder.setText(R.id.kill_fmt_item_tv_name_km, item.distanceShow.toString())

    }
}
