/*
 * Shows the mobile number, pay time and area name of each payment record. It binds the same data
 * type as PayQueryAdapter but leaves out oppenId and payNums.
 */
package com.evnovo.hq.m_workbench.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.PaymentRecordEnquiryData

class OpenIdListAdapter(layout: Int) :
    BaseQuickAdapter<PaymentRecordEnquiryData, BaseViewHolder>(layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PaymentRecordEnquiryData) {
        with(holder) {
            // A string template turns a null field into the text "null".
            setText(R.id.open_id_item_tv_1, "${item.mobile}")
            setText(R.id.open_id_item_tv_2, "${item.payTime}")
            setText(R.id.open_id_item_tv_5, "${item.areaName}")
        }
    }
}
