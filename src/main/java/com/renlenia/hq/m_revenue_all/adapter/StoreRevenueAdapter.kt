/*
 * Shows a store's income records as a month-sectioned list with load-more support. Headers show
 * the month and its total. Each detail row unpacks storeIncomeDetails into an image, the time, a
 * title made from nickName plus an order-type label, and the amount. The library decides for each
 * entry whether convertHeader or convert runs.
 */
package com.renlenia.hq.m_revenue_all.adapter

import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.data.StoreRevenueTopData
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader

class StoreRevenueAdapter(layoutHeadres: Int):BaseSectionQuickAdapter<StoreRevenueTopData, BaseViewHolder>(layoutHeadres,null),
    LoadMoreModule {
    init {
        setNormalLayout(R.layout.store_revenue_item_layout)
    }
    override fun convert(holder: BaseViewHolder, item: StoreRevenueTopData) {
        val data=item.storeIncomeDetails
       // When storeIncomeDetails is null, nothing in the row is bound.
       data?.let {

           val imgUrl= it.imgUrl
          // A null imgUrl is passed as an empty string, along with user_icon_my_head_def, and the
          // image is circle-cropped.
          ToolImageLoader. loadCircleCrop(context, imgUrl?:"", R.mipmap.user_icon_my_head_def, holder.getView(R.id.sr_item_img))
           holder.setText(R.id.sr_item_tv_2,it.addTime);
           var data1="";
           // orderType values 1 to 3 append a label directly after nickName, and 4 appends one
           // that starts with a dash. Any other value appends nothing, so the title is nickName
           // alone.
           when(it.orderType){
            1 ->{
                data1="团购收入"
            }
               2->{
                   data1="秒杀收入"
               }
               3->{
                   data1="拼团收入"
               }
               4->{
                   data1="—优惠买单"
               }
           }
           holder.setText(R.id.sr_item_tv_1, it.nickName+data1)
           // The prefix is the same "+ ¥ " for every row, so an amount of 19.9 becomes "+ ¥
           // 19.90".
           val amount= String.format("%.02f", it.amount)
           holder.setText(R.id.sr_item_tv_4, "+ ¥ $amount")
        }
    }
    override fun convertHeader(helper: BaseViewHolder, item: StoreRevenueTopData) {
        // A missing month label shows as empty, and monthAmount is rounded to two decimals after
        // the income label.
        helper.setText(R.id.sr_top_tv_1,item.showMonth?:"")
        val monthAmount= String.format("%.02f", item.monthAmount)
        helper.setText(R.id.sr_top_tv_2,"收入:¥ ${monthAmount}")
    }



}
