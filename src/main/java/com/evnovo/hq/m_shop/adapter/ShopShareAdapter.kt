/*
 * Binds store entries into rows showing the store name, type and a circle-cropped image, with a
 * button label that marks which store is current.
 */
package com.evnovo.hq.m_shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.BindStoreListData
import com.evnovo.lib_basic.utils.ToolImageLoader

class ShopShareAdapter (layout: Int) : BaseQuickAdapter<BindStoreListData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BindStoreListData) {
        holder.setText(R.id.shop_list_tv, "店铺名称：${item.storeName} ")
        holder.setText(R.id.shop_list_tv2, "店铺类型：${item.className} ")
        ToolImageLoader.loadCircleCropapply(context,item.storeListImage,holder.getView(R.id.shop_list_img))
        // switchStatus 0 shows the switch label, and any other value shows the current label, so
        // only stores with a non-zero status read as current.
        if (item.switchStatus == 0){
            holder.setText(R.id.shop_list_tv_switch, "切换")
        }else{
            holder.setText(R.id.shop_list_tv_switch, "当前")
        }
    }
}
