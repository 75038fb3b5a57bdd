/*
 * Binds one media URL into the four-entry grid cell's ph_item_item_img_sd_4: a URL containing
 * ".mp4" shows the overlay and a video frame, and any other URL hides the overlay and loads a
 * cropped image.
 */
package com.xh.bjxh.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.bjxh.R
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 4个
 */
 class PersonalHomepageImgAdapter4(layout: Int) : BaseQuickAdapter<String, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: String) {
        if (item.contains(".mp4")){//是不是视频
            holder.getView<ImageView>(R.id.ph_item_item_img_sd_ddfdsf_ad).visibility = View.VISIBLE
            ToolImageLoader.loadVideoScreenshot(context, item, holder.getView<ImageView>(R.id.ph_item_item_img_sd_4),1000L, 10)
        }else{
            // Resets the overlay for a reused cell so a former video's marker does not stay on a
            // photo.
            holder.getView<ImageView>(R.id.ph_item_item_img_sd_ddfdsf_ad).visibility = View.GONE
            ToolImageLoader.loadCircleCropY(context, item, holder.getView<ImageView>(R.id.ph_item_item_img_sd_4))
        }
    }
}
