/*
 * Binds UnicomColorRingDetailUserResp rows with a name, a mobile number and a checkbox. The
 * checked state is mirrored in each item's isTrue, so it is restored correctly when views are
 * recycled. Rows with status 1 hide the checkbox group. Each toggle stores the new value on the
 * item and then calls the optional refresh listener.
 */
package com.evnovo.xhhq.m_ringtone.adapter

import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.data.UnicomColorRingDetailUserResp

class UnicomDetailsAdapter(layout: Int) :
    BaseQuickAdapter<UnicomColorRingDetailUserResp,
            BaseViewHolder>(layout), LoadMoreModule {

    //定义接口
    interface OnCheckChangeListener {
        /**
         * Called after a toggle, once the item reflects the new checked state.
         */
        fun refresh()
    }

    var onCheckChangeListener: OnCheckChangeListener? = null
    /**
     * Needs its own JVM name; otherwise it clashes with the setter generated for the var above.
     */
    @JvmName("setOnCheckChangeListenerFn") fun setOnCheckChangeListener(l: OnCheckChangeListener?) { onCheckChangeListener = l }

    override fun convert(holder: BaseViewHolder, item: UnicomColorRingDetailUserResp) {
        holder.setText(R.id.details_recycler_view_item_tv, "姓名：${item.clientName}")
        holder.setText(R.id.details_recycler_view_item_tv_mobile, " 联系方式：${item.mobile}")
        // Status 1 removes the checkbox group; any other status shows it, restoring visibility on
        // recycled rows.
        if (item.status == 1) {
            holder.getView<Group>(R.id.details_recycler_view_item_check_group).visibility = View.GONE
            holder.getView<Group>(R.id.details_recycler_view_item_check_group).requestLayout()
        } else {
            holder.getView<Group>(R.id.details_recycler_view_item_check_group).visibility = View.VISIBLE
            holder.getView<Group>(R.id.details_recycler_view_item_check_group).requestLayout()
        }

        // Removing the listener first keeps the isChecked assignment below from firing a stale
        // callback for the previously bound item.
        holder.getView<CheckBox>(R.id.details_recycler_view_item_check).setOnCheckedChangeListener(null)
        holder.getView<CheckBox>(R.id.details_recycler_view_item_check).isChecked = item.isTrue

        holder.getView<CheckBox>(R.id.details_recycler_view_item_check)
            .setOnCheckedChangeListener { _, b ->
                item.isTrue = b
                // Null-safe call, so the selection is still recorded on the item with no listener
                // set.
                onCheckChangeListener?.refresh()

            }


    }
}
