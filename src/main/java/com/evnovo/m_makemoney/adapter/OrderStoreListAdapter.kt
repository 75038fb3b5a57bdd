/*
 * Binds each MakeProfitOrderListData into a row layout passed in by the caller. convert loads the
 * store image, fills the store name, amount, order number and order date text views, and turns the
 * numeric status into a label. Implementing LoadMoreModule lets the list use the library's
 * load-more paging.
 */
package com.evnovo.m_makemoney.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.MakeProfitOrderListData

class OrderStoreListAdapter(layout:Int): BaseQuickAdapter<MakeProfitOrderListData, BaseViewHolder>(layout),LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: MakeProfitOrderListData) {


        ToolImageLoader.loadImage(context,item.storeListImage, holder.getView<ImageView>(R.id.order_store_img))
        holder.setText(R.id.order_store_tv_sm,item.storeName+"\n添加人："+item.trueName)
        holder.setText(R.id.order_store_tv_sj,item.orderCreateDate.toString())
        // The amount is formatted to two decimal places, so 12.5 shows as 12.50.
        holder.setText(R.id.order_store_tv_sj,"订单分成: ¥"+String.format("%.2f",item.payAmount) +"元")
        holder.setText(R.id.order_store_tv_bian_hao,"订单编号："+item.orderNo)
        holder.setText(R.id.order_store_tv_dd_sj,"订单时间："+item.orderCreateDate)
        // Only status 10 and 20 get a label; any other value sets no text here.
        when(item.status){
            10 ->{
                holder.setText(R.id.order_store_tv_state,"待支付")
            }

            20->{
                holder.setText(R.id.order_store_tv_state,"已付款")
            }


        }

    }



}
