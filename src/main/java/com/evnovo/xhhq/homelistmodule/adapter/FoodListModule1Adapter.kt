/*
 * Binds a food list card from a decoration module entry, showing its photo, its title and a price
 * line, with load-more support from LoadMoreModule.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.data.DecorationModuleDataList

/**
 * 美食列表模板1适配器
 */
class FoodListModule1Adapter(layout: Int) : BaseQuickAdapter<DecorationModuleDataList, BaseViewHolder>(layout), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: DecorationModuleDataList) {
        /**
         * 图片
         */
        ToolImageLoader.loadImage(
                context,
                item.photoUrl ?: "",
                holder.getView<ImageView>(R.id.food_list1_img)
        )
        /**
         * TV
         */
        holder.setText(
                R.id.food_list1_tv_name,
                item.title
        )
        //TV 金钱
        if (item.price.toString().isEmpty() ) {
        } else {

            var price: Double = item.price

            // Only a positive price is shown, as "¥ " plus the Double's string form, so 12.5
            // becomes "¥ 12.5" and 12.0 becomes "¥ 12.0". Zero or a negative price clears the
            // text, so a recycled row shows no earlier price.
            if (price > 0){
                holder.setText(
                    R.id.food_list1_tv_price,
                    "¥ " + item.price
                )
            }else{
                holder.setText(
                    R.id.food_list1_tv_price,
                    ""
                )
            }
        }
    }
}
