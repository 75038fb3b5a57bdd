/*
 * Binds store rows showing name, contact phone and a summary of selected gifts. The summary is
 * built as an HTML string and parsed with Html.fromHtml. Each gift is rendered as name(stock)
 * followed by a semicolon. An empty gift list shows the not-configured text instead.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.ActivityStoreResp

/**
 * 赠品管理Adapter
 */
class GiftsManagemenAdapter(layout: Int) :
    BaseQuickAdapter<ActivityStoreResp, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ActivityStoreResp) {
        holder.setText(R.id.gifts_management_item_tv,"门店名称："+item.storeName)
        holder.setText(R.id.gifts_management_item_tv_sj,"联系方式："+item.storekeeperTel)
        if(item.giftList.size>0){
            //已选赠品
            var gitfs="已选赠品："
            item.giftList.forEach {
                // Stock below 11 is coloured red and the rest dark grey. For example, a gift with
                // 10 left is red and one with 11 is grey.
                gitfs+=if(it.giftRepertory<11){
                    "<font color='#F40A0A'>${it.giftName}(${it.giftRepertory})</font>;"
                }else{
                    "<font color='#333333'>${it.giftName}(${it.giftRepertory})</font>;"
                }
            }
            val tv_pz_show=holder.getView<TextView>(R.id.gifts_management_item_tv_pz)
            val text = Html.fromHtml(gitfs)
            tv_pz_show.text=text
        }else{
            holder.setText(R.id.gifts_management_item_tv_pz,"已选赠品：未配置")
        }
    }
}
