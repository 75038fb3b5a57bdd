/*
 * Lists construction media by address and shows exactly one of two status markers on each row.
 */
package com.evnovo.hq.quad.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.WorkerMediaResp

//施工列表
class SgListAdapter(layoutId: Int) : BaseQuickAdapter<WorkerMediaResp, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: WorkerMediaResp) {
        holder.setText(R.id.item_work_details_text, item.address)
        // Both markers are hidden first and then one is revealed: finishStatus 0 shows the up
        // marker, and any other value, e.g. 1, shows the complete marker. This way a recycled row
        // never shows both.
        holder.getView<View>(R.id.item_sg_deatils_up).visibility = View.GONE
        holder.getView<View>(R.id.item_sg_deatils_complete).visibility = View.GONE
        if (item.finishStatus == 0)
            holder.getView<View>(R.id.item_sg_deatils_up).visibility = View.VISIBLE
        else//完成
            holder.getView<View>(R.id.item_sg_deatils_complete).visibility = View.VISIBLE
    }
}
