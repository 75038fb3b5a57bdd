/*
 * Binds one order row in search results: image, group-buy name, order time, quantity, paid amount
 * and a status label picked from orderStatus. Unlike the main order list, it starts no countdowns
 * and has no pay, delete or selection controls. Binding is therefore a plain mapping from item
 * fields to views.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.lib_basic.utils.ToolImageLoader

class KillOrderListSearchAdapter(layoutResId: Int)  :
    BaseQuickAdapter<MyOrderListData, BaseViewHolder>(layoutResId),LoadMoreModule{


    override fun convert(holder: BaseViewHolder, item: MyOrderListData) {
        // A null image URL becomes an empty string.
        ToolImageLoader.loadCircleCropY(
            context,
            item.grouponAccUrl?:"",
            holder.getView(R.id.kill_order_list_search_item_img)
        )
        // The group-buy name is used as is, with no store-name fallback.
        holder.setText(R.id.kill_order_list_search_item_mz,item.grouponName)

        holder.setText(R.id.kill_order_list_search_item_xd_sj,"下单时间："+item.orderDate)

        holder.setText(R.id.kill_order_list_search_item_num,"${item.num}张 | 实付")

        // Formatted to two decimal places, so a payAmount of 8 shows as ¥8.00.
        holder.setText(R.id.kill_order_list_search_item_jg,"¥"+String.format("%.02f", item.payAmount))

        // A status not listed here leaves the label as the previous bind set it.
        when(item.orderStatus){
            0->{
//                已取消
                holder.setText(R.id.kill_order_list_search_item_tv_zt,"已取消")

            }
            10->{
//                待付款
                holder.setText(R.id.kill_order_list_search_item_tv_zt,"待付款")

            }

            15->{
//                待成团
                holder.setText(R.id.kill_order_list_search_item_tv_zt,"待成团")
            }

            20->{
//                待使用
                holder.setText(R.id.kill_order_list_search_item_tv_zt,"待使用")
            }

            30->{
//                已使用
                holder.getView<TextView>(R.id.kill_order_list_search_item_tv_zt).setTextColor(context.resources.getColor(R.color.text_666))
                holder.setText(R.id.kill_order_list_search_item_tv_zt,"已使用")

            }

            40->{
//                已退款
                holder.setText(R.id.kill_order_list_search_item_tv_zt,"已退款")
            }

            // Status 45 gets the same label as 40.
            45->{
                holder.setText(R.id.kill_order_list_search_item_tv_zt,"已退款")
            }


        }




    }

}
