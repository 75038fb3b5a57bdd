/*
 * Renders scene names as tag chips whose text color and background switch on the item's checked
 * flag.
 */
package com.evnovo.hq.quad.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.FlowData

class ScenesAdapter(layoutId: Int) : BaseQuickAdapter<FlowData, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: FlowData) {
        holder.getView<TextView>(R.id.quad_item_flow).apply {
            text = item.sceneName
            // Both branches set the color and the background, so a recycled chip never keeps a
            // previous item's selected look. Changing checked only shows after the adapter is
            // notified to rebind.
            if (item.checked) {
                setTextColor(Color.parseColor("#4087ED"))
                setBackgroundResource(R.drawable.quad_bg_flows)
            } else {
                setTextColor(Color.parseColor("#666666"))
                setBackgroundResource(R.drawable.quad_bg_flows_nor)
            }
        }
    }
}
