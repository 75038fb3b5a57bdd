/*
 * Binds each MessageData to a list row, setting its title, content and time text, and shows the
 * hong_group views only when status is 0. Implementing LoadMoreModule lets the list load further
 * pages.
 */
package com.evnovo.xhhq.m_message.adapter

import android.view.View
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.xhhq.m_message.R
import com.evnovo.xhhq.m_message.data.MessageData

class MessageAdapter(layoutResId : Int) : BaseQuickAdapter<MessageData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MessageData) {
        holder.run {
            setText(R.id.mag_tetie,item.title)
            setText(R.id.mag_nr,item.content)
            setText(R.id.mag_sj,item.addTime)

            // Both branches set visibility because rows are reused, so a state left from an
            // earlier item must be overwritten.
            if (item.status == 0){
                getView<Group>(R.id.hong_group).visibility = View.VISIBLE
                getView<Group>(R.id.hong_group).requestLayout()
            }else{
                getView<Group>(R.id.hong_group).visibility = View.GONE
                getView<Group>(R.id.hong_group).requestLayout()
            }
        }
    }
}
