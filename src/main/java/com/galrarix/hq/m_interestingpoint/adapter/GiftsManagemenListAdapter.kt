/*
 * Binds each ActivityResp row by writing its activityName into popup_quad_gifts_management_tv,
 * using the layout id given to the constructor and the list BaseQuickAdapter holds.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.ActivityResp

/**
 * 赠品管理 活动筛选弹窗的列表: one row per activity name. Written because GiftsManagementActivity
 * hosts it and no source holds it.
 */
class GiftsManagemenListAdapter(layout: Int) : BaseQuickAdapter<ActivityResp, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: ActivityResp) {
        holder.setText(R.id.popup_quad_gifts_management_tv, item.activityName)
    }
}
