/*
 * Shows every bound field of a payment record: mobile, pay time, oppenId, payNums and area name,
 * each formatted through a string template.
 */
package com.evnovo.hq.m_workbench.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.PaymentRecordEnquiryData

class PayQueryAdapter(layout: Int) :
    BaseQuickAdapter<PaymentRecordEnquiryData, BaseViewHolder>(layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PaymentRecordEnquiryData) {
        with(holder) {
            setText(R.id.pay_query_item_tv_1, "${item.mobile}")
            setText(R.id.pay_query_item_tv_2, "${item.payTime}")
            // A null value displays as the literal text "null", because each field goes through a
            // template.
            setText(R.id.pay_query_item_tv_3, "${item.oppenId}")
            setText(R.id.pay_query_item_tv_4, "${item.payNums}")
            setText(R.id.pay_query_item_tv_5, "${item.areaName}")
        }
    }
}
