/*
 * Binds commission records into list rows with load-more paging support. Each row shows the
 * record's time, its mobile number passed through replaceXing, and a signed, two-decimal amount.
 */
package com.xh.hq.m_rights_management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.CommissionDetail
import com.evnovo.lib_basic.ext.replaceXing

class SeparateRecordAdapter(layoutId: Int) : BaseQuickAdapter<CommissionDetail, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: CommissionDetail) {
        helper.setText(R.id.sr_list_item_sj,item.addTime)
        // A null mobile clears the field to an empty string, so a recycled row never keeps the
        // previous item's number.
        if (item.mobile!=null){
            helper.setText(R.id.sr_list_item_sjh,item.mobile.replaceXing(3,7).toString())
        }else{
            helper.setText(R.id.sr_list_item_sjh,"")
        }

        // Zero is not negative, so it takes the else branch and shows "+ ¥ 0.00".
        if(item.commissionAmount < 0){
            var Amount =   String.format("%.02f", item.commissionAmount)
            // drop the minus sign so it can be shown with a spaced "- ¥ " prefix
            val split: List<String> = Amount.split("-")
            if (split[1]!=null){
                helper.setText(R.id.sr_list_item_jes,"- ¥ "+split[1])
            }else{
                helper.setText(R.id.sr_list_item_jes,"+ ¥ 0.00")
            }
        }else {
            // For example, 3.456 rounds to "+ ¥ 3.46".
            helper.setText(R.id.sr_list_item_jes,"+ ¥ "+String.format("%.02f", item.commissionAmount))
        }

    }

}
