/*
 * Binds a group-buy deal to a compact row: a circular image, the deal name, the deal price to two
 * decimals and a new-user badge.
 */
package com.evnovo.xhhq.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_net.data.HomeGrouponListInfoData
import com.evnovo.xhhq.R

class HomePtAdapter(layoutResId: Int) :
    BaseQuickAdapter<HomeGrouponListInfoData, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HomeGrouponListInfoData) {
        // A null image URL is passed on as an empty string.
        ToolImageLoader.loadCircleCropY(
            context,
            item.grouponAccUrl ?: "",
            holder.getView<ImageView>(R.id.home_pt_item_img)
        )
        holder.setText(R.id.home_pt_item_tv_2, "${item.grouponName}")
        holder.setText(
            R.id.home_pt_item_tv_3, "¥" + String.format("%.02f", item.groupPurchasePrice)
        )
        // Both branches set visibility explicitly so a recycled row does not show a stale badge.
        // INVISIBLE keeps the badge's space in the layout.
        if (item.newUserBuy) {
            holder.getView<ImageView>(R.id.new_user_img_tu_pt).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.new_user_img_tu_pt).visibility = View.INVISIBLE
        }
    }
}
