/*
 * Shows ShopDecorationData rows in two layouts picked by item type. Type 1 rows show a module
 * title from moduleName, and type 2 rows use their layout with no per-item binding.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.bean.ShopDecorationData

//选择模块adapter
class SelectModuleAdapter(data: MutableList<ShopDecorationData>) : BaseMultiItemQuickAdapter<ShopDecorationData, BaseViewHolder>(data) {

    override fun convert(holder: BaseViewHolder, item: ShopDecorationData) {
        // Type 2 rows match no branch, so they keep whatever their layout already holds.
        when (holder.itemViewType) {
            1 -> {//模块标题
                holder.setText(R.id.module_title_name, item.moduleName)
            }
        }
    }

    init {
        addItemType(1, R.layout.fragment_goods_shop_decoration_tltie_item)
        addItemType(2, R.layout.fragment_goods_shop_decoration_xuan_item)
    }

}
