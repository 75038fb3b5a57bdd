/*
 * Binds each ResultsData row of a paged list of redemption orders: order number, store name,
 * redeem date, redeem code and pay amount. The status area shows text for status 10 or an image
 * for status 20. It switches by toggling two ConstraintLayout Groups.
 */
package com.evnovo.hq.m_action.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ResultsData

class ResultsAdapter(layout: Int) : BaseQuickAdapter<ResultsData, BaseViewHolder>(layout),
    LoadMoreModule {

    /*   订单状态
 - 10：待支付
 - 20:已支付
     */
    override fun convert(holder: BaseViewHolder, item: ResultsData) {
        holder.setText(R.id.item_results_order_no_tv, item.orderNo)
        holder.setText(R.id.item_results_business_name_tv, item.storeName)
        holder.setText(R.id.item_results_change_time_tv, item.redeemDate)
        holder.setText(R.id.item_results_conversion_code_tv, item.redeemCode)
        // The amount always has two decimals, so 12.5 shows as "12.50元".
        holder.setText(R.id.item_results_commission_tv, "${String.format("%.2f", item.payAmount)}元")

        // A Group sets the visibility of all the views it references at once. Hiding one group
        // removes that whole state display.
        val stateImgGroup = holder.getView<Group>(R.id.state_img_group)
        val stateTvGroup = holder.getView<Group>(R.id.state_tv_group)

        val stateImg = holder.getView<ImageView>(R.id.item_results_state_img)
        val stateTv = holder.getView<TextView>(R.id.item_results_state_tv)


        // Only statuses 10 and 20 are handled. Any other value leaves the groups and the state
        // text or image as this recycled holder last had them.
        when (item.status) {
            10 -> {
                stateImgGroup.visibility = View.GONE
                // After each visibility change, requestLayout asks for a new layout pass so the
                // constraints are measured again with the group's views added or removed.
                stateImgGroup.requestLayout()
                stateTvGroup.visibility = View.VISIBLE
                stateTvGroup.requestLayout()
                stateTv.text = "待商家支付"
            }

            20 -> {
                stateTvGroup.visibility = View.GONE
                stateTvGroup.requestLayout()
                stateImgGroup.visibility = View.VISIBLE
                stateImgGroup.requestLayout()
                stateImg.setImageResource(R.mipmap.yi_fu_kuan)
            }
        }
    }
}
