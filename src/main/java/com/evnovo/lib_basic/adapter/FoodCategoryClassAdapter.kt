/*
 * Binds each FoodCategoryClassData row to its item layout. The class name goes into the text view,
 * and the isColor flag picks one of two rounded backgrounds for the row's container.
 */
package com.evnovo.lib_basic.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.data.FoodCategoryClassData

 class FoodCategoryClassAdapter(layoutId: Int): BaseQuickAdapter<FoodCategoryClassData, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: FoodCategoryClassData) {
        holder.setText(
            R.id.food_category_list_test_tv_name,
            item.className
        )
            // Both branches set the background so that a recycled holder never keeps the previous
            // row's background.
            if (item.isColor){
                holder.getView<ConstraintLayout>(R.id.food_category_list_test_tv_name_cl).background= context.getDrawable(R.drawable.bg_radius_list_bg_1)
            }else{
                holder.getView<ConstraintLayout>(R.id.food_category_list_test_tv_name_cl).background= context.getDrawable(R.drawable.bg_radius_list_bg_2)
            }
    }

}
