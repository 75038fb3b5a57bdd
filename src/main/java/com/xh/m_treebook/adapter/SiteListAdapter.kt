/*
 * Binds each SiteData row to a distance label and an address label.
 */
package com.xh.m_treebook.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_treebook.R
import com.xh.m_treebook.data.SiteData

class SiteListAdapter(layoutId: Int) : BaseQuickAdapter<SiteData, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SiteData) {
        // A null distance shows as "0km", and "1.5" shows as "1.5km"; a null address shows blank.
        holder.setText(R.id.site_jl, (item.distance ?: "0") + "km")
        holder.setText(R.id.book_sj, item.address ?: "")
    }
}
