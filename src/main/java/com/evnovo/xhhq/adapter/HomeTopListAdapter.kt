/*
 * Shows a line for each new-coupon notice and keeps a moving position counter for scrolling.
 */
package com.evnovo.xhhq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.data.TipsListData
import com.evnovo.xhhq.R

class HomeTopListAdapter(layoutResId: Int) :
    BaseQuickAdapter<TipsListData, BaseViewHolder>(layoutResId) {
    var checkPos = 1;
    override fun convert(holder: BaseViewHolder, item: TipsListData) {
        holder.setText(R.id.item_welfare_text2, "”" + item.title + "“发布一张新的优惠券")

    }

    /**
     * Each call moves checkPos forward and refreshes the previous and current rows. For example,
     * with five items it goes 2, 3, and on reaching 4 (size minus 1) resets to 1 and refreshes all
     * rows.
     */
    fun toScroll() {
        checkPos++;
        if (checkPos == data.size - 1) {
            checkPos = 1
            notifyDataSetChanged()
        } else {
            notifyItemChanged(checkPos - 1)
            notifyItemChanged(checkPos)
        }
    }
}
