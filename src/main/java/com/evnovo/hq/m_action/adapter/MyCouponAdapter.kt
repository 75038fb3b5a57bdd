/*
 * Renders a selectable coupon row for a paged list (LoadMoreModule): texts as in the other coupon
 * cards, a delete group shown when isView is true, a checkbox whose state lives in the item, and a
 * status stamp chosen from useStatus. The checkbox writes back into the item on click, and each
 * bind reads it again, so the ticked state follows the data rather than the reused view.
 */
package com.evnovo.hq.m_action.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemCouponData

class MyCouponAdapter(layout: Int) :
    BaseQuickAdapter<ItemCouponData, BaseViewHolder>(layout, null), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ItemCouponData) {
        //标题
        holder.setText(R.id.item_new_action_title_tv_name, item.storeName)
        holder.setText(R.id.item_new_action_title_tv, item.couponName)
        //满
        holder.setText(R.id.item_new_action_full_tv, "满" + item.couponOrderAmount + "可用")
        //时间
        holder.setText(
            R.id.item_new_action_time_tv,
            "活动时间：" + item.couponBeginDate + "至" + item.couponEndDate
        )
        //减
        holder.setText(R.id.item_new_action_reduction_tv, "¥" + String.format("%.2f", item.couponAmount))
        val img = holder.getView(R.id.item_new_action_img_sh) as ImageView
        if (item.isView){
            val mGroup=holder.getView<Group>(R.id.item_delete_group)
            mGroup.visibility=View.VISIBLE
            mGroup.requestLayout()
        }else{
            val mGroup=holder.getView<Group>(R.id.item_delete_group)
            mGroup.visibility=View.GONE
            mGroup.requestLayout()
        }
        // isChecked is set before the listener is attached; a click listener, unlike a change
        // listener, is not triggered by this programmatic assignment, so binding never alters
        // item.isCheckBox.
        val checkBox=holder.getView<CheckBox>(R.id.item_check_box)
        checkBox.isChecked=item.isCheckBox
        checkBox.setOnClickListener {
                item.isCheckBox=checkBox.isChecked
        }
        // 10 and 20 share one image and 26 reuses the image of 30; codes not listed leave the
        // image as it was.
        when (item.useStatus) {
            10, 20 -> {
                img.setImageResource(R.mipmap.bai_yuan)
            }
            30 -> {
                img.setImageResource(R.mipmap.yi_dui_huan)
            }
            40 -> {
                img.setImageResource(R.mipmap.yi_guo_qi)
            }
            25 -> {
                img.setImageResource(R.mipmap.yi_zs)
            }
            26 -> {
                img.setImageResource(R.mipmap.yi_dui_huan)
            }
        }

    }
}
