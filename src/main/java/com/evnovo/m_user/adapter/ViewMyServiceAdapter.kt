/*
 * Binds each service row to an icon, a left text, a right text, a message dot that shows when
 * haveMessage is true, and a divider line that is hidden for the first row.
 */
package com.evnovo.m_user.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_user.R
import com.evnovo.m_user.data.ViewMyServiceData

class ViewMyServiceAdapter(layoutId: Int) :
    BaseQuickAdapter<ViewMyServiceData, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: ViewMyServiceData) {

        holder.setImageResource(
            R.id.user_myservice_item_image,
            item.image
        )
        holder.setText(
            R.id.user_myservice_item_textleft,
            item.textLeft
        )
        holder.setText(
            R.id.user_myservice_item_textright,
            item.textRight
        )
        // The dot is set to visible or gone on every bind, so a reused holder never keeps a stale
        // dot.
        holder.getView<View>(R.id.user_myservice_item_noti).visibility = if (item.haveMessage) View.VISIBLE else View.GONE
        // Only the row at adapterPosition 0 hides the line. Every later row shows it.
        holder.getView<TextView>(R.id.user_myservice_item_line).visibility = if (holder.adapterPosition == 0) View.GONE else View.VISIBLE

    }
}
