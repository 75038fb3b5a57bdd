/*
 * Fills two text views per row from a PublicAccountBean; the row layout id comes from the caller
 * and must hold both ids.
 */
package com.evnovo.m_user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_user.R
import com.evnovo.m_user.data.PublicAccountBean

/**
 * 对公账号列表: one row per corporate account, showing its company and bank account. Written for
 * this app: PublicAccountActivity uses it but the sources lack it.
 */
class PublicAccountAdapter(layoutId: Int) :
    BaseQuickAdapter<PublicAccountBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: PublicAccountBean) {
        holder.setText(R.id.item_public_account_name, item.companyName)
        // Bank name and account are joined with two spaces; a null part would show as the word
        // null.
        holder.setText(R.id.item_public_account_bank, item.bankName + "  " + item.bankAccount)
    }
}
