/*
 * Lists team members with a circular avatar, a name and a three-line block holding the phone
 * passed through replaceXing(3, 7), the registration time and the binding time. A page-level flag
 * in showe, set through setShow, decides whether rows bound after that call hide their add group.
 */
package com.evnovo.m_makemoney.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.ext.replaceXing
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.data.TeamMemberResps

class MyTeamStoreAdapter(layoutId: Int) :
    BaseQuickAdapter<TeamMemberResps, BaseViewHolder>(layoutId), LoadMoreModule {
    /**
     * Defaults to 1, which leaves the group as laid out, and only 0 hides it; setShow does not
     * rebind rows that are already shown.
     */
    var showe = 1
    fun setShow(showe: Int) {
        this.showe = showe
    }

    override fun convert(holder: BaseViewHolder, item: TeamMemberResps) {
        // A null imgUrl becomes an empty string before it reaches the loader.
        ToolImageLoader.loadCircleCrop(
            context, item.imgUrl ?: "",
            holder.getView<ImageView>(R.id.my_team_store_item_img)
        )
        holder.setText(R.id.my_team_store_item_details_tv, "${item.trueName}")
        holder.setText(
            R.id.my_team_store_item_audit_tv,
            "${item.mobile.replaceXing(3, 7)}\n注册时间：${item.userAddTime}\n绑定时间：${item.relationAddtime}"
        )
        // Only the hiding case is handled here; nothing in convert makes the group visible again.
        if (showe == 0) {
            val view = holder.getView<Group>(R.id.my_team_store_item_add_group)
            view.visibility = View.GONE
            view.requestLayout()
        }
    }
}
