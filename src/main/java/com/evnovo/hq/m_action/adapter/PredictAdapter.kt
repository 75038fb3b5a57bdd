/*
 * Shows each TagListData row as a CheckBox that carries the tag name.
 */
package com.evnovo.hq.m_action.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.TagListData

class PredictAdapter(layout: Int) :
    BaseQuickAdapter<TagListData, BaseViewHolder>(
        layout
    ) {
    override fun convert(holder: BaseViewHolder, item: TagListData) {
        val checkLogin = holder.getView<CheckBox>(R.id.pop_predict_check_bos_item)
        checkLogin.text = item.tagName
        // The checked state is set from isTag on every bind, so a recycled CheckBox never keeps an
        // earlier row's tick.
        checkLogin.isChecked = item.isTag

    }

}
