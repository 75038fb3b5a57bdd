/*
 * Shows each Tag as its name followed by its praise count in brackets, with a leading space, as in
 * " Tasty(12)".
 */
package com.evnovo.hq.m_action.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.Tag

class EvaluationTypeAdapter(layout: Int) : BaseQuickAdapter<Tag, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: Tag) {
        holder.setText(R.id.evaluation_type_list_tv, " ${item.tagName}(${item.praiseCount})")
    }
}
