/*
 * Binds each PullNewListData row of a paged list of promotion activities: image, name, subtitle
 * and date range, plus two coupon panels. convert passes the registration coupon to the left panel
 * and the share coupon to the right panel, each through setCoupon. A panel whose coupon is null is
 * hidden instead.
 */
package com.evnovo.hq.m_action.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.data.PullNewListData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.discountInZhe
import com.evnovo.lib_basic.utils.ToolImageLoader

class PullNewAdapter(layout: Int) : BaseQuickAdapter<PullNewListData, BaseViewHolder>(layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PullNewListData) {
        //拉新活动详情界面图片
        ToolImageLoader.loadImage(
            context,
            item.couponAccUrl,
            R.mipmap.image_default_shop,
            dp2px(100f),
            dp2px(100f),
            holder.getView<ImageView>(R.id.item_pullnew_image)
        )
        //活动标题
        holder.setText(R.id.item_pullnew_title, item.activityName)
        //标题详情
        holder.setText(R.id.item_pullnew_content, item.subtitle)
        //活动时间
        holder.setText(R.id.item_pullnew_time, "活动时间：${item.couponBeginDate} 至 ${item.couponEndDate}")

        //注册优惠券
        item.registerCoupon?.let {
            // Both panels contain a child with the id item_pullnew_coupon, so the lookup runs
            // inside this panel to reach its own label.
            val layout: View = holder.getView(R.id.item_pullnew_left)
            val view = layout.findViewById<View>(R.id.item_pullnew_coupon)
            // The cast expects that child to be a TextView. Any other view type throws
            // ClassCastException.
            setCoupon(it, layout, view as TextView)
        } ?: run {
            // When a later bind on this recycled holder has the coupon, setCoupon makes the panel
            // visible again.
            holder.getView<View>(R.id.item_pullnew_left).visibility = View.GONE
        }
        //分享优惠券
        item.shareCoupon?.let {
            val layout: View = holder.getView(R.id.item_pullnew_right)
            val view = layout.findViewById<View>(R.id.item_pullnew_coupon)
            setCoupon(it, layout, view as TextView)
        } ?: run {
            holder.getView<View>(R.id.item_pullnew_right).visibility = View.GONE
        }
    }

    /**
     * Makes the panel visible and picks its background: the unclaimed image for receiveStatus 0,
     * the claimed one for any other value. It then writes a label that depends on couponForm.
     */
    private fun setCoupon(
        itemCoupon: ItemCouponData,
        view: View,
        textView: TextView
    ) {
        //显示优惠券
        view.visibility = View.VISIBLE
        //优惠券背景
        view.setBackgroundResource(
            if (itemCoupon.receiveStatus == 0)
                R.mipmap.bg_get_coupons else
                R.mipmap.bg_get_coupons_ed
        )
        //优惠券类型 1 满减券 2 折扣券
        when (itemCoupon.couponForm) {
            // toInt drops the fraction, so an amount of 9.9 shows as "9元优惠券".
            1 -> textView.text = "${itemCoupon.couponAmount.toInt().toString()}元优惠券"
            // The rate is scaled by ten, keeping any fraction, e.g. 0.85 gives "8.5折优惠券". Other couponForm
            // values leave the text unchanged.
            2 -> textView.text = "${itemCoupon.couponAmount.discountInZhe()}折优惠券"
        }
    }
}
