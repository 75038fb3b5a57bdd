/*
 * Binds a group-buy deal to its row: a circular image, the discount, the store and deal names, and
 * the deal price. It also shows the original price struck through and a new-user badge.
 */
package com.evnovo.xhhq.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_net.data.HomeGrouponListInfoData
import com.evnovo.xhhq.R

class HomeMsAdapter(layoutResId: Int) :
    BaseQuickAdapter<HomeGrouponListInfoData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: HomeGrouponListInfoData) {
        ToolImageLoader.loadCircleCropY(
            context,
            item.grouponAccUrl,
            holder.getView(R.id.home_ms_item_img)
        )
        // The discount is printed to one decimal and followed by 折; for example 8.5 shows as 8.5折.
        holder.setText(
            R.id.home_ms_item_tv_5, String.format("%.1f", item.discount) + "折"
        )
        holder.setText(
            R.id.home_ms_item_tv_1, "${item.storeName}"
        )
        holder.setText(
            R.id.home_ms_item_tv_2, "${item.grouponName}"
        )
        holder.setText(
            R.id.home_ms_item_tv_3, "¥" + String.format("%.02f", item.groupPurchasePrice)
        )

        // The original price is hidden when the deal price's default text is longer than five
        // characters. For example "1234.5" (six characters) hides it, while "99.9" keeps it
        // visible. Both branches are set explicitly so a recycled row does not keep the previous
        // item's visibility.
        if (item.groupPurchasePrice.toString().length > 5) {
            holder.getView<TextView>(R.id.home_ms_item_tv_4).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.home_ms_item_tv_4).visibility = View.VISIBLE
        }

        holder.setText(
            R.id.home_ms_item_tv_4, "¥" + String.format("%.02f", item.originalPrice)
        )
        // Assigning the flags replaces all existing paint flags with strike-through alone.
        holder.getView<TextView>(R.id.home_ms_item_tv_4).paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG)


        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (item.newUserBuy) {
            holder.getView<ImageView>(R.id.new_user_img_tu_ms).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.new_user_img_tu_ms).visibility = View.INVISIBLE
        }
    }
}
