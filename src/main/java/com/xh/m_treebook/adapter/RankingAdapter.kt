/*
 * Binds ranking rows with rank number, name, credit total and a progress bar scaled against the
 * top row.
 */
package com.xh.m_treebook.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_treebook.R
import com.xh.m_treebook.data.AllRankingInfo

class RankingAdapter(layoutId: Int) : BaseQuickAdapter<AllRankingInfo, BaseViewHolder>(layoutId), LoadMoreModule {
    /**
     * Keeps the carbonCreditInt of position 0 as every bar's maximum, and only binding position 0
     * updates it. For example, a top value of 200 and a row value of 50 draw a quarter-full bar.
     */
    var pos = 0
    override fun convert(holder: BaseViewHolder, item: AllRankingInfo) {
        holder.setText(R.id.pm_tv1, item.number.toString())
        holder.setText(R.id.pm_tv_name, item.name)
        holder.setText(R.id.pm_tv_sum, item.carbonCredits.toString() + "")
        holder.getView<ProgressBar>(R.id.progress_bar_healthy).apply {
            if (holder.layoutPosition == 0) {
                pos = item.carbonCreditInt
            }
            max = pos
            progress = item.carbonCreditInt;
        }
    }

}
