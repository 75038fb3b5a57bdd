/*
 * Binds product entries into list rows showing a circle-cropped image, the name, the original and
 * lowest prices, and a coupon amount.
 */
package com.evnovo.hq.m_shop.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.JdListData
import com.evnovo.lib_basic.utils.ToolImageLoader

class JdListAdapter (layout: Int) : BaseQuickAdapter<JdListData, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: JdListData) {
        // A null imgUrl is replaced by an empty string before loading.
        ToolImageLoader.loadCircleCropapply(context,item.imgUrl?:"",holder.getView(R.id.jd_item_list_img_1))
        holder.setText(R.id.jd_item_list_tv_2,item.skuName)
        // Prices are shown with two decimals, so 19.9 becomes ¥19.90.
        holder.setText(R.id.jd_item_list_tv_3,"¥"+ String.format("%.02f",item.price))
        holder.setText(R.id.jd_item_list_tv_4,"¥"+ String.format("%.02f",item.lowestPrice))
        // The discount is followed by the coupon suffix, so 5 shows as 5元券.
        holder.setText(R.id.jd_item_list_tv_6,"${item.discount}元券")
        // original price is shown struck through
        holder.getView<TextView>(R.id.jd_item_list_tv_3).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }
}
