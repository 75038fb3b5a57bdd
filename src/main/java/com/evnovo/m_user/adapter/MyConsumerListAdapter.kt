/*
 * Binds each item's pohHotline to consumer_list_pop_tv. The row layout comes from the caller and
 * must contain that view for the number to appear.
 */
package com.evnovo.m_user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_user.R
import com.evnovo.m_user.data.ConsumerListData

/**
 * The customer-service numbers in the Mine tab's contact popup, one hotline a row.
 */
class MyConsumerListAdapter(layoutId: Int) :
    BaseQuickAdapter<ConsumerListData, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: ConsumerListData) {
        holder.setText(R.id.consumer_list_pop_tv, item.pohHotline)
    }
}
