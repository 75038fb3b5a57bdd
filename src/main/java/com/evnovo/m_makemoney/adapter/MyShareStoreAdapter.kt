/*
 * Shows one share record as four text lines: the sharer's name, the share time, the open time and
 * the opening user's phone passed through replaceXing(3, 7).
 */
package com.evnovo.m_makemoney.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.ext.replaceXing
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.ShareUserListData

class MyShareStoreAdapter(layoutId: Int) :
    BaseQuickAdapter<ShareUserListData, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShareUserListData) {
        holder.setText(R.id.ss_tv_name, item.name)
        holder.setText(R.id.ss_tv_fx_sj, "分享时间:${item.shareTime}")
        holder.setText(R.id.ss_tv_ks_sj, "打开时间:${item.openTime ?: ""}")
        // Both branches write the user line, so a reused row never keeps an earlier phone, and
        // replaceXing is called only when a phone is present.
        if (item.openUserMobile!=null){
            holder.setText(R.id.ss_tv_yh_sj, "打开用户:${item.openUserMobile.replaceXing(3, 7)}")
        }else{
            holder.setText(R.id.ss_tv_yh_sj, "打开用户:")
        }

    }
}
