/*
 * Binds module audit rows with an image, title and price. When photoUrl is null, the image loader
 * is given an empty string.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.ModuleAuditData

/**
 * 模块审核 adapter
 */
class ModuleAuditAdapter(layout: Int) :
    BaseQuickAdapter<ModuleAuditData, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ModuleAuditData) {
        ToolImageLoader.loadImage(context,item.photoUrl ?: "",holder.getView(R.id.module_audit_item_img))
        holder.setText(R.id.module_audit_item_tv_name,item.title)
        // The price is compared numerically. A positive value shows with a ¥ prefix, for example
        // 12.5 as "¥ 12.5". Zero or negative clears the text so a recycled row does not keep an
        // old price.
        val price=item.price.toString()
        if(price.isNotEmpty()){
            if(item.price>0.0){
                holder.setText(R.id.module_audit_item_tv_price,"¥ ${item.price}")
            }else{
                holder.setText(R.id.module_audit_item_tv_price,"")
            }
        }
    }
}
