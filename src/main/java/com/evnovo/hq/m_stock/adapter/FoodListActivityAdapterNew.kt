/*
 * Fills one shop row per FoodTypeTtem for a pageable list, the same fields as the other shop
 * adapters but with its own label drawables and a null guard on the image URL. Text fields, the
 * coupon line, the shop image, capped monthly sales and the rating come first. Then two image
 * badges follow from rewardWay and newUser, and two count labels are shown or hidden by
 * surplusCount and grouponCount. The label backgrounds are written twice in order: once per label,
 * then replaced together when both counts are positive.
 */
package com.evnovo.hq.m_stock.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * Mixing in LoadMoreModule gives this adapter the library's load-more support for paging shops in.
 */
class FoodListActivityAdapterNew(layout: Int) :
    BaseQuickAdapter<FoodTypeTtem, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Each bind sets visibility in both branches of the badge and label steps, since a reused
     * holder would otherwise keep the last row's state.
     */
    override fun convert(holder: BaseViewHolder, item: FoodTypeTtem) {
        // 赋值商铺名称
        holder.setText(R.id.shop_title_tv, item.storeName)

        // 商圈名
        holder.setText(R.id.shop_name_tv, item.areaName.toString())

        // 距离
        holder.setText(R.id.shop_type_mi_tv, (item.distanceShow ?: "<100m"))

        // 优惠金额上面不显示字段 只显示满减数值
        if (item.couponCount > 0) {
            // A couponAmount of 5.0 appears as 5.00 after 减, with the order amount placed before
            // it as its toString.
            holder.setText(
                R.id.shop_type_instructions_tv,
                "${item.couponOrderAmount.toString()}减${String.format(
                    "%.02f",
                    item.couponAmount
                )}"
            )
        } else {
            // Also covers a negative couponCount, since only positive counts take the branch
            // above.
            holder.setText(R.id.shop_type_instructions_tv, "暂无优惠券")
        }
        // 赋值商铺头像
        ToolImageLoader.loadImage(
            context,
            item.storeListImage ?: "",
            holder.getView<ImageView>(R.id.shop_icon_img)
        )
        // 月售件数，超过9999显示9999+
        if (item.surplusCount > 9999) {
            // Monthly sales above 9999 collapse to 月售9999+; 9999 itself is printed in full.
            holder.setText(
                R.id.shop_surplus_count,
                "月售9999+"
            )
        } else {
            holder.setText(
                R.id.shop_surplus_count,
                "月售${item.surplusCount}"
            )
        }
        // 星星
        holder.getView<ScaleRatingBar>(R.id.shop_scale_rating_bar)
            .setRating(item.score.toFloat())
        // Only the exact text "0.00" counts as unrated here, while toFloat above throws if score
        // is not numeric.
        if (item.score == "0.00") {
            holder.setText(R.id.shop_fen, "暂无评分")
        } else {
            holder.setText(R.id.shop_fen, item.score)
        }
        // 是否显示积分红包、转盘
        val shopTypeImgGr1 = holder.getView<Group>(R.id.list_item_img_groups1)
        val shopTypeImg1 = holder.getView<ImageView>(R.id.list_item_img1)
        // 0 and 1 both show the badge slot, picking the zp_list or fx_list image; 2 hides the
        // slot.
        when (item.rewardWay) {
            0 -> {
                shopTypeImgGr1.visibility = View.VISIBLE
                shopTypeImgGr1.requestLayout()
                shopTypeImg1.setImageResource(R.mipmap.zp_list)
            }
            1 -> {
                shopTypeImgGr1.visibility = View.VISIBLE
                shopTypeImgGr1.requestLayout()
                shopTypeImg1.setImageResource(R.mipmap.fx_list)

            }
            2 -> {
                shopTypeImgGr1.visibility = View.GONE
                shopTypeImgGr1.requestLayout()
            }
        }
        // 新人专享标识：newUser 为 1 时显示
        val shopTypeImgGr2 = holder.getView<Group>(R.id.list_item_img_groups2)
        val shopTypeImg2 = holder.getView<ImageView>(R.id.list_item_img2)
        // Only a newUser value of exactly 1 shows the 新人 badge; any other value hides it.
        if (item.newUser == 1) {
            // 显示新人红包
            shopTypeImgGr2.visibility = View.VISIBLE
            shopTypeImgGr2.requestLayout()
            shopTypeImg2.setImageResource(R.mipmap.xrzx)
        } else {
            // 不显示红包
            shopTypeImgGr2.visibility = View.GONE
            shopTypeImgGr2.requestLayout()
        }
        // Hides the container of both count labels when neither count is set; otherwise the
        // per-label steps below decide what shows inside it.
        if (item.surplusCount == 0 && item.grouponCount == 0) {
            // 不显示
            val shopTypeTv1 = holder.getView<LinearLayout>(R.id.shop_type_tv_1)
            shopTypeTv1.visibility = View.GONE
        } else {
            // 显示
            val shopTypeTv1 = holder.getView<LinearLayout>(R.id.shop_type_tv_1)
            shopTypeTv1.visibility = View.VISIBLE
        }


        // 月售数高的渐变色
        if (item.surplusCount > 0) {
            // 显示
            val shopTypeTvS = holder.getView<TextView>(R.id.shop_type_tv)
            shopTypeTvS.visibility = View.VISIBLE
            val shopTypeTv = holder.getView<TextView>(R.id.shop_type_tv)
            // This drawable serves the sales label when it stands alone; the combined step below
            // swaps it out.
            shopTypeTv.background = context.getDrawable(R.drawable.bg_grad_home_all_left_ls_10_66)
        } else {
            // 不显示
            val shopTypeTvS = holder.getView<TextView>(R.id.shop_type_tv)
            shopTypeTvS.visibility = View.GONE
        }
        // 团购的红色渐变色
        if (item.grouponCount > 0) {
            // 显示
            val shopTypeTv2S = holder.getView<TextView>(R.id.shop_type_tv_3)
            shopTypeTv2S.visibility = View.VISIBLE
            val shopTypeTv = holder.getView<TextView>(R.id.shop_type_tv_3)
            // The group-buy label's standalone background, replaced below when sales are also
            // positive.
            shopTypeTv.background = context.getDrawable(R.drawable.bg_circle_red_list_dsdsf_59)
        } else {
            // 不显示
            val shopTypeTv2S = holder.getView<TextView>(R.id.shop_type_tv_3)
            shopTypeTv2S.visibility = View.GONE
        }
        // 两个都有的圆角
        if (item.surplusCount > 0 && item.grouponCount > 0) {
            // 显示
            holder.getView<TextView>(R.id.shop_type_tv).background =
                context.getDrawable(R.drawable.bg_grad_home_all_left_ls_10_44)
            // Runs last so these paired drawables win over the single-label backgrounds set above
            // whenever both counts are positive.
            holder.getView<TextView>(R.id.shop_type_tv_3).background =
                context.getDrawable(R.drawable.bg_circle_red_list_dsdsf)
        }
    }
}
