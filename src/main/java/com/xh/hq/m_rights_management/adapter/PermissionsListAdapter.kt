/*
 * Renders a ranked Leaderboard list. Each row's rank comes from its layout position: the top three
 * get image badges and the rest get a plain number. The rank sits beside the avatar, the name and
 * three money figures.
 */
package com.xh.hq.m_rights_management.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.Leaderboard
import com.evnovo.lib_basic.utils.ToolImageLoader

class PermissionsListAdapter(layoutResId: Int) : BaseQuickAdapter<Leaderboard, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Leaderboard) {
        val tvNum = holder.getView<TextView>(R.id.pss_home_list_img_tv_p_m)
        // The text is cleared first because a recycled row may still show an earlier rank number,
        // and ranks 1 to 3 show only the badge.
        tvNum.text = ""
        // Rank is position plus one. For example, position 0 gives rank 1 with badge mm_item_1,
        // while position 4 gives the text "5" on no background.
        when (holder.layoutPosition + 1) {
            1 ->    tvNum.setBackgroundResource(R.mipmap.mm_item_1)
            2 ->    tvNum.setBackgroundResource(R.mipmap.mm_item_2)
            3 ->   tvNum.setBackgroundResource(R.mipmap.mm_item_3)
            else -> {
                // Removes any badge left over from a top-three row that this view held before.
                tvNum.background = null
                tvNum.text = (holder.layoutPosition+1).toString()
            }
        }

        ToolImageLoader.loadCircleCrop(context, item.imgUrl ?: "", holder.getView<ImageView>(R.id.pss_home_list_img_tx))
        holder.setText(R.id.pss_home_list_tv_mz, item.trueName)
        // The format "%.02f" keeps two decimals, so 1234.5 shows as 1234.50; the same applies to
        // the two lines below.
        holder.setText(R.id.pss_home_list_tv_yj, "本月业绩:¥" + String.format("%.02f", item.salesOfMonth))
        holder.setText(R.id.pss_home_list_tv_zyj, "总业绩:¥" + String.format("%.02f", item.salesOfAll))
        holder.setText(R.id.pss_home_list_tv_sy, "本月收益:¥" + String.format("%.02f", item.brokerageOfMonth))
    }
}
