/*
 * Binds food categories to list rows, showing each class name and marking the text selected when
 * isColor is true.
 */
package com.evnovo.lib_basic.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.data.FoodCategoryClassData

/**
 * The name is marked selected while isColor is true.
 */
class FoodCategoryClassAdapterTs(layoutId: Int) : BaseQuickAdapter<FoodCategoryClassData, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: FoodCategoryClassData) {
        holder.setText(R.id.food_category_list_test_tv_name, item.className)
        // Set on every bind, so a reused row never keeps the selection of the item it showed
        // before.
        holder.getView<TextView>(R.id.food_category_list_test_tv_name).isSelected = item.isColor
    }
}
