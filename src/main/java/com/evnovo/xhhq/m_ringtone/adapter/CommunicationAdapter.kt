/*
 * Declares a paged list adapter for TelecomColorRingDetailUserResp items on BaseQuickAdapter with
 * load-more support, inflating each row from the layout resource passed in.
 */
package com.evnovo.xhhq.m_ringtone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.xhhq.m_ringtone.data.TelecomColorRingDetailUserResp

class CommunicationAdapter(layout: Int) :
    BaseQuickAdapter<TelecomColorRingDetailUserResp,
            BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TelecomColorRingDetailUserResp) {

    }

}
