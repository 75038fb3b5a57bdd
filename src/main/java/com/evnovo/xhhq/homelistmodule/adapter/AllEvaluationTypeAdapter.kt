/*
 * Binds each review tag as a single label that shows the tag's name and its praise count.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.data.Tag

/**
 * 全部点评Type适配器
 */
class AllEvaluationTypeAdapter(layout: Int) : BaseQuickAdapter<Tag, BaseViewHolder>(layout){

    override fun convert(holder: BaseViewHolder, item: Tag) {

        // A tag named 口味 with praiseCount 2 renders as " 口味(2)", with a leading space and no space
        // before the bracket.
        holder.setText(
            R.id.evaluation_type_list_tv,// 口味 (2)
            " "+item.tagName+"("+item.praiseCount+")"
        )

    }
}
