/*
 * Fills each income row with the store name and that store's income shown as a yuan amount.
 */
package com.evnovo.m_user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_user.R
import com.evnovo.m_user.data.StoreIncome

class MyMxAdapter(layoutId: Int) :
    BaseQuickAdapter<StoreIncome, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: StoreIncome) {

        holder.setText(
            R.id.mc_pop_tv_1,
            item.storeName ?: ""
        )
        // The amount always shows two decimals, so 12.5 appears as "¥ 12.50". A null name shows as
        // empty text.
        holder.setText(
            R.id.mc_pop_tv_2,
            "¥ " + "%.02f".format(item.storeIncome)
        )

    }


}
