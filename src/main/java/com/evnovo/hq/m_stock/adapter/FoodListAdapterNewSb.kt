/*
 * Binds each store row of a paged list: name, area, distance, coupon line, monthly sales,
 * promotion badges and a store image loaded through Glide. Image loading feeds back into layout:
 * the Glide listener stores each bitmap's height in hashMap by adapter position, and a later
 * convert for that position reads it to resize the icon, so a row takes the image's height only
 * from its second bind. Most views are set on both sides of their condition because holders are
 * recycled between stores.
 */
package com.evnovo.hq.m_stock.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.FoodTypeTtem

/**
 * LoadMoreModule adds BaseQuickAdapter's load-more paging to this adapter, and the layout id given
 * here is inflated for every row.
 */
class FoodListAdapterNewSb(layout: Int) :
    BaseQuickAdapter<FoodTypeTtem, BaseViewHolder>(layout), LoadMoreModule {
    // adapter position -> loaded image height, used to size the icon on rebind
    private val hashMap = HashMap<Int, Int>();
    /**
     * mWidth and mHeight are only scratch values for the resize in convert, and each bind that
     * resizes overwrites both.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    override fun convert(holder: BaseViewHolder, item: FoodTypeTtem) {
        holder.setText(R.id.shop_title_tv, item.storeName)
        holder.setText(R.id.shop_name_tv, item.areaName.toString())
        // A null distanceShow is shown as "<100m".
        holder.setText(R.id.shop_type_mi_tv, (item.distanceShow ?: "<100m").toString())
        // With coupons the line reads the order amount, 减, then couponAmount at two decimals and
        // 元, so a couponAmount of 5 gives "5.00". Without coupons the fixed no-coupon text is set,
        // so a recycled row never keeps another store's coupon.
        if (item.couponCount > 0) {
            holder.setText(
                R.id.shop_type_instructions_tv,
                "${item.couponOrderAmount.toString()}减${
                    java.lang.String.format(
                        "%.02f",
                        item.couponAmount
                    )
                }元"
            )
        } else {
            holder.setText(R.id.shop_type_instructions_tv, "暂无优惠券")
        }
        val icon = holder.getView<ImageView>(R.id.shop_icon_img)
        // The layout's own icon size, kept under a keyed tag when this holder is first bound.
        val layoutSize = icon.getTag(R.id.shop_icon_img) as IntArray?
            ?: intArrayOf(icon.layoutParams.width, icon.layoutParams.height).also { icon.setTag(R.id.shop_icon_img, it) }
        // The icon is resized only after an image has loaded once for this position: width becomes
        // half the screen width, height becomes the recorded bitmap height. Otherwise it gets the
        // layout's size back, as a recycled row may still carry another store's size.
        if (hashMap[holder.adapterPosition] != null) {
            // On a 1080-pixel-wide screen this gives 540. With a recorded bitmap height of 800 the
            // icon becomes 540 by 800, which is the bitmap's raw height and is not scaled to the
            // new width.
            mWidth =
                context.resources.displayMetrics.widthPixels / 2
            mHeight = hashMap[holder.adapterPosition]!!;
            val ivLayoutParams =
                icon.layoutParams
            ivLayoutParams.width = mWidth
            ivLayoutParams.height = mHeight
            icon.layoutParams = ivLayoutParams
        } else {
            icon.layoutParams = icon.layoutParams.apply { width = layoutSize[0]; height = layoutSize[1] }
        }
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so rebinding
        // the same URL can be served from the disk cache.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context).asBitmap().apply(options).addListener(object : RequestListener<Bitmap>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on with its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Only the first image that loads at a position is stored. This bind has already
                // set its layout params, so the size takes effect on the next bind of that
                // position.
                val height = resource!!.height
                if (hashMap[holder.adapterPosition]==null){
                    hashMap[holder.adapterPosition] = height
                }
                // Returning false lets Glide still place the bitmap into the icon.
                return false
            }

        }
        ).load(item.storeListImage ).into(icon)
        // Sales above 999 are capped in the text: 1200 shows as 月售999+, while 999 shows as 月售999.
        if (item.saleCount> 999){
            holder.setText(R.id.shop_surplus_count, "月售" + "999+")
        }else{
            holder.setText(R.id.shop_surplus_count, "月售" + item.saleCount)
        }

        var shop_cx_lp: Group = holder.getView (R.id.list_item_img_groups1)
        var shop_cx_lp_img: ImageView = holder.getView (R.id.list_item_img1)
        // A rewardWay of 0 or 1 shows the first badge group, each with a different image, and 2
        // hides it. Any other value leaves the group as the recycled holder had it.
        when (item.rewardWay) {
            0 -> {
                shop_cx_lp.setVisibility(View.VISIBLE)
                shop_cx_lp.requestLayout()
                shop_cx_lp_img.setImageResource(R.mipmap.zp_list)
            }
            1 -> {
                shop_cx_lp.setVisibility(View.VISIBLE)
                shop_cx_lp.requestLayout()
                shop_cx_lp_img.setImageResource(R.mipmap.fx_list)
            }
            2 -> {
                shop_cx_lp.setVisibility(View.GONE)
                shop_cx_lp.requestLayout()
            }
        }

        var shop_cx_qk: Group = holder.getView(R.id.list_item_img_groups2)
        var shop_cx_qk_img: ImageView = holder.getView(R.id.list_item_img2)
        if (item.newUser == 1) {
            shop_cx_qk.setVisibility(View.VISIBLE)
            shop_cx_qk.requestLayout()
            shop_cx_qk_img.setImageResource(R.mipmap.xrzx)
        } else {
            shop_cx_qk.setVisibility(View.GONE)
            shop_cx_qk.requestLayout()
        }

        // The badge row is hidden only when both surplusCount and grouponCount are zero.
        if (item.surplusCount ==0&&item.grouponCount==0){
            holder.getView<LinearLayout>(R.id.shop_type_tv_1).setVisibility(View.GONE)
        }else{
            holder.getView<LinearLayout>(R.id.shop_type_tv_1).setVisibility(View.VISIBLE)
        }

        if (item.surplusCount > 0){
            holder.getView<TextView>(R.id.shop_type_tv).setVisibility(View.VISIBLE)
                holder.getView<TextView>(R.id.shop_type_tv).setBackground(context.getDrawable(R.drawable.bg_grad_home_all_left_ls_10_66))
        }else{
            holder.getView<TextView>(R.id.shop_type_tv).setVisibility(View.GONE)
        }

        if (item.grouponCount > 0){
            holder.getView<TextView>(R.id.shop_type_tv_3).setVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.shop_type_tv_3).setBackground(context.getDrawable(R.drawable.bg_circle_red_list_dsdsf_59))
        }else{
            holder.getView<TextView>(R.id.shop_type_tv_3).setVisibility(View.GONE)
        }
        // When both badges show, their backgrounds are swapped for another pair. This must come
        // after the two single-badge blocks above, which it overrides.
        if (item.surplusCount > 0&&item.grouponCount>0){
            holder.getView<TextView>(R.id.shop_type_tv).setBackground(context.getDrawable(R.drawable.bg_grad_home_all_left_ls_10_44))
            holder.getView<TextView>(R.id.shop_type_tv_3).setBackground(context.getDrawable(R.drawable.bg_circle_red_list_dsdsf))
        }


    }
}
