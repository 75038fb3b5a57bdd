/*
 * Binds redemption records to list rows. Each row shows the store name, the store phone together
 * with the chosen gifts joined into one string, and the responsible person with their phone. An
 * icon shows whether the record has been exchanged.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.ForRecordData

/**
 * 圈点记录列表的adpter
 */
class PointRecrdListAdapter(layout: Int) : BaseQuickAdapter<ForRecordData, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ForRecordData) {
        //item门店名称
        holder.setText(R.id.point_record_list_item_name,item.storeName)
        //item联系电话,选择配置
        var  gitfs=""
        item.giftList.forEach {
           gitfs+=it.giftName+","
        }
        if(gitfs.isEmpty()){
            holder.setText(R.id.point_record_list_item_store_phone,"店铺电话："+item.storekeeperTel+"         所选赠品："+"未选择")
        }else{
            holder.setText(R.id.point_record_list_item_store_phone,"店铺电话："+item.storekeeperTel+"         所选赠品："+gitfs)
        }
        //负责人名称，负责人电话
        holder.setText(R.id.point_record_list_item_store_name,"店铺负责人："+item.name+"       负责人电话："+item.mobile)
        //是否已兑换 已兑换：yi_dh     未兑换：wei_dh
        val ivStoreImg=holder.getView<ImageView>(R.id.point_record_list_item_store_img)
        // Only convertStatus 1 shows yi_dh; every other value shows wei_dh. Both branches set the
        // image, so a recycled row is always overwritten.
        when(item.convertStatus){
            1->{
                ivStoreImg.setImageResource(R.mipmap.yi_dh)
            }
            else->{
                ivStoreImg.setImageResource(R.mipmap.wei_dh)
            }
        }
    }
}
