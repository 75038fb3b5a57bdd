/*
 * Binds OrderListItem rows into order cards. Each card shows the ring name, client, expiry date,
 * member count and a video cover. A pending-payment badge is shown when canPayStatus is 1. A
 * numeric status code is mapped to a Chinese status label.
 */
package com.evnovo.xhhq.m_ringtone.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.data.OrderListItem

class RingToneOrderAdapter(layout: Int) :
    BaseQuickAdapter<OrderListItem,
            BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderListItem) {
        holder.setText(R.id.order_tv_name, item.colorRingName)
        holder.setText(R.id.order_tv_kh_name, item.clientName)
        holder.setText(R.id.order_tv_time, item.expiryDate)
        // The count is shown with a person suffix, for example 5 gives "5人".
        holder.setText(R.id.order_tv_team, "${item.count.toString()}人")
        // The cover is taken from the order's videoUrl.
        ToolImageLoader.loadCoverVideo(holder.getView<ImageView>(R.id.order_img), item.videoUrl, context)
        //待支付
        if (item.canPayStatus == 1) {
            holder.getView<Group>(R.id.order_zt_view).visibility = View.VISIBLE
            holder.getView<Group>(R.id.order_zt_view).requestLayout()
            holder.setText(R.id.order_zt_phone, "待支付")
        } else {
            holder.getView<Group>(R.id.order_zt_view).visibility = View.GONE
        }
        holder.setText(R.id.order_tv_state, toStatus(item.status))


    }

    /**
     * Maps codes 0 to 4 to labels, for example 2 gives "审核中". Any other code, such as -1 or 5,
     * gives an empty string, which leaves the state text blank.
     */
    private fun toStatus(status: Int): String {
        return when (status) {
            0->{"未生效"}
            1->{"已支付"}
            2->{"审核中"}
            3->{"已开通"}
            4->{"取消"}
            else->{""}
        }

    }
}
