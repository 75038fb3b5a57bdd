/*
 * Lists referred users, each shown with a circular avatar, a name, a registration time, a binding
 * time and a phone passed through replaceXing(3, 7), every field in its own view. It binds the
 * same TeamMemberResps type as MyTeamStoreAdapter but has no visibility flag.
 */
package com.evnovo.m_makemoney.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.ext.replaceXing
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.TeamMemberResps

class MyTuiUserAdapter(layoutId: Int) :
    BaseQuickAdapter<TeamMemberResps, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TeamMemberResps) {
        ToolImageLoader.loadCircleCrop(
            context, item.imgUrl ?: "",
            holder.getView<ImageView>(R.id.my_tui_user_item_img)
        )
        holder.setText(R.id.my_tui_user_item_details_tv, "${item.trueName}")
        // Null times fall back to empty strings, so the labels end without a trailing null.
        holder.setText(R.id.my_tui_user_item_audit_tv, "注册时间：${item.userAddTime ?: ""}")
        holder.setText(R.id.my_tui_user_item_audit_tv_1, "绑定时间：${item.relationAddtime ?: ""}")
        // The arguments 3 and 7 match the ones the other adapters pass to replaceXing for phone
        // numbers.
        holder.setText(R.id.my_tui_user_item_audit_tv_2, "${item.mobile.replaceXing(3, 7)}")
    }
}
