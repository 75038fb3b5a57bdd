/*
 * Binds location entries to list rows, writing each entry's areaName into the row's name view, the
 * same view id the food category adapters use.
 */
package com.evnovo.lib_basic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.data.FoodCategoryLocationData

class FoodCategoryLocationAdapter(layoutId: Int) : BaseQuickAdapter<FoodCategoryLocationData, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: FoodCategoryLocationData) {
        holder.setText(R.id.food_category_list_test_tv_name, item.areaName)
    }
}
