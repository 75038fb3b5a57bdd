/*
 * Binds each order entry to an icon, a label and a count badge. The badge hides at zero and caps
 * its text at two digits.
 */
package com.evnovo.m_user.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_user.R
import com.evnovo.m_user.data.ViewMyOrderData

class ViewMyOrderAdapter(layoutId: Int) :
    BaseQuickAdapter<ViewMyOrderData, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: ViewMyOrderData) {

        holder.setImageResource(
            R.id.user_my_order_item_image,
            item.image
        )
        holder.setText(
            R.id.user_my_order_item_text,
            item.text
        )

        // Counts of zero or below hide the badge. It is set on every bind because holders are
        // reused.
        holder.getView<TextView>(R.id.user_my_order_item_number).visibility = if (item.number > 0) View.VISIBLE else View.GONE
        
        holder.setText(
            R.id.user_my_order_item_number,
            getNumber(item.number)
        )

    }


    private fun getNumber(number: Int): String {
        // Caps the badge text, so 150 shows "99+" while 99 shows "99".
        return if (number > 99) "99+" else number.toString()
    }
}
