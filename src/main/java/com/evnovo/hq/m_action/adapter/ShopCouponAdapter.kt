/*
 * Lists a merchant's coupons in a paged list split into sections, where header rows hold a month
 * and normal rows hold a coupon. convertHeader writes the month, and convert fills a normal row
 * from couponData, skipping the row when that is null. The showView field, set through toShowView,
 * decides whether rows show the selection checkbox group. Rows that are already bound only change
 * on their next bind. A checkbox tap writes deleteStatus back into the bound item, so selection
 * lives in the data rather than in the views.
 */
package com.evnovo.hq.m_action.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemShopCouponBean

class ShopCouponAdapter(layoutHeadres: Int) :
    BaseSectionQuickAdapter<ItemShopCouponBean, BaseViewHolder>(layoutHeadres), LoadMoreModule {

    /**
     * A value of 1 shows the check group on every coupon row, and any other value hides it. The
     * default of 0 means hidden.
     */
    var showView: Int = 0

    init {
        // The constructor argument is passed on as the section header layout, so the normal coupon
        // row layout is registered here.
        setNormalLayout(R.layout.item_my_new_coupon_shop_head)
    }

    fun toShowView(showView: Int) {
        this.showView = showView
    }

    override fun convert(holder: BaseViewHolder, item: ItemShopCouponBean) {
        item.couponData?.let { bean ->
            val group = holder.getView<Group>(R.id.item_check_group)
            group.visibility = if (showView == 1) View.VISIBLE else View.GONE
            group.requestLayout()
            val tv = holder.getView<TextView>(R.id.item_new_action_title_tv_tv_xin)
            if (bean.newUserBuy) {
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }

            val mCheckBox = holder.getView<CheckBox>(R.id.item_check_box)
            mCheckBox.isChecked = bean.deleteStatus
            // The listener is set again on every bind and captures this row's bean, so a recycled
            // holder writes only into the item it now shows. A coupon with groundingStatus true
            // cannot be selected: the tick is undone, a toast is shown and deleteStatus stays as
            // it was.
            mCheckBox.setOnClickListener {
                if (bean.groundingStatus) {
                    ToastUtils.show("请先下架优惠券再进行操作")
                    mCheckBox.isChecked = false
                } else {
                    bean.deleteStatus = mCheckBox.isChecked
                }

            }
            val mSwitch = holder.getView<Switch>(R.id.item_switch)
            // The switch only mirrors groundingStatus, and nothing in this adapter listens to it.
            mSwitch.isChecked = bean.groundingStatus

            holder.setText(R.id.item_new_action_title_tv, bean.couponName)
            // The reduction always has two decimals, so 5 shows as "¥5.00". The order minimum on
            // the next line is joined as it is, with no formatting.
            holder.setText(
                R.id.item_new_action_reduction_tv,
                "¥${String.format("%.2f", bean.couponAmount)}"
            )
            holder.setText(R.id.item_new_action_full_tv, "满¥${bean.couponOrderAmount}可用")
            holder.setText(
                R.id.item_new_action_time_tv,
                "活动时间：${bean.couponBeginDate}至${bean.couponEndDate}"
            )

            // Each status 10, 20, 25, 30, 40 and 50 picks its own icon. Any other value hides the
            // whole icon group instead.
            when (bean.couponStatus) {
                10 -> {
                    holder.getView<ImageView>(R.id.item_new_action_img_sh)
                        .setImageResource(R.mipmap.coupon_icon_pubublish_dzf)

                }

                20 -> {
                    holder.getView<ImageView>(R.id.item_new_action_img_sh)
                        .setImageResource(R.mipmap.coupon_icon_pubublish_dsh)

                }

                25 -> {
                    holder.getView<ImageView>(R.id.item_new_action_img_sh)
                        .setImageResource(R.mipmap.coupon_icon_pubublish_dyr)
                }

                30 -> {
                    holder.getView<ImageView>(R.id.item_new_action_img_sh)
                        .setImageResource(R.mipmap.coupon_icon_pubublish_yr)
                }

                40 -> {
                    holder.getView<ImageView>(R.id.item_new_action_img_sh)
                        .setImageResource(R.mipmap.coupon_icon_pubublish_ing)
                }

                50 -> {
                    holder.getView<ImageView>(R.id.item_new_action_img_sh)
                        .setImageResource(R.mipmap.coupon_icon_pubublish_end)
                }

                else -> {
                    holder.getView<View>(R.id.item_new_action_img_group).visibility =
                        View.GONE
                    holder.getView<View>(R.id.item_new_action_img_group)
                        .requestLayout()
                }
            }

        }
    }

    /**
     * A header row shows only the month of its item.
     */
    override fun convertHeader(helper: BaseViewHolder, item: ItemShopCouponBean) {
        helper.setText(R.id.item_shop_coupon_head, item.month)
    }

}
