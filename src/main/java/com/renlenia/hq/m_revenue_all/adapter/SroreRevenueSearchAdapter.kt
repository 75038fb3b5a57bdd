/*
 * Shows store income search results as a month-sectioned list with load-more support. Header
 * entries carry showMonth and monthAmount. Each detail entry wraps one storeIncomeList record,
 * shown with its image, store name, time and amount. The library sends headers to convertHeader
 * and other entries to convert.
 */
package com.renlenia.hq.m_revenue_all.adapter

import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.data.StoreRevenueSearchTopData
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader

class SroreRevenueSearchAdapter(layoutHeadres: Int):BaseSectionQuickAdapter<StoreRevenueSearchTopData, BaseViewHolder>(layoutHeadres,null),
    LoadMoreModule {
    init {
        setNormalLayout(R.layout.store_revenue_search_item_layout)
    }
    override fun convert(holder: BaseViewHolder, item: StoreRevenueSearchTopData) {
        val data=item.storeIncomeList
       // When storeIncomeList is null, the row's views are left untouched.
       data?.let {

           val imgUrl= it.storeListImage
          // A null storeListImage is passed as an empty string, along with user_icon_my_head_def,
          // and the image is circle-cropped into sr_item_img.
          ToolImageLoader. loadCircleCrop(context, imgUrl?:"", R.mipmap.user_icon_my_head_def, holder.getView(R.id.sr_item_img))
           holder.setText(R.id.sr_item_tv_2,it.addTime);
           holder.setText(R.id.sr_item_tv_1,it.storeName.toString())
           // Every row shows its amount with a plus sign, a yen sign and two decimals, so 8
           // becomes "+ ¥ 8.00".
           val amount= String.format("%.02f", it.amount)
           holder.setText(R.id.sr_item_tv_4,"+ ¥ $amount")
        }
    }
    override fun convertHeader(helper: BaseViewHolder, item: StoreRevenueSearchTopData) {
        // A null month label becomes an empty title, and the month total uses the same two-decimal
        // format after the income label.
        helper.setText(R.id.sr_top_tv_1,item.showMonth?:"")
        val monthAmount= String.format("%.02f", item.monthAmount)
        helper.setText(R.id.sr_top_tv_2,"收入:¥ ${monthAmount}")
    }



}
