/*
 * Binds each TeamMembers item into one list row: a circle-cropped avatar, the name, and a
 * three-line block of mobile, registration time and binding time, joined with line breaks.
 * LoadMoreModule adds BaseQuickAdapter's load-more support for paged lists.
 */
package com.xh.hq.m_rights_management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.TeamMembers
import com.evnovo.lib_basic.utils.ToolImageLoader

class BdUserListAdapter(layoutResId: Int) : BaseQuickAdapter<TeamMembers, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TeamMembers) {
        // A null imgUrl is passed as an empty string, so the loader always gets a non-null URL.
        ToolImageLoader.loadCircleCrop(context, item.imgUrl?:"", holder.getView(R.id.bd_user_list__item_img))
        holder.setText(R.id.bd_user_list__item_details_tv, (item.trueName.toString()))
        holder.setText(R.id.bd_user_list__item_audit_tv, item.mobile + "\n注册时间：" + item.userAddTime + "\n绑定时间：" + item.relationAddtime)
    }
}
