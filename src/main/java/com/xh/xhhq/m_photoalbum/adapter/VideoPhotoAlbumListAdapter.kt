/*
 * Binds video entries of VideoPhotoAlbumListData into a selectable grid with load-more support.
 * Each cell gets a frame grabbed from pathUrl, a duration label that is always visible, and a
 * check box group shown only when isShowView is true. The tick comes from isView, and a click
 * copies the toggled state back into the item, so the selection is kept when cells are rebound.
 */
package com.xh.xhhq.m_photoalbum.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.xhhq.m_photoalbum.R
import com.xh.xhhq.m_photoalbum.data.VideoPhotoAlbumListData
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolImageLoader

class VideoPhotoAlbumListAdapter(layout:Int) : BaseQuickAdapter<VideoPhotoAlbumListData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoPhotoAlbumListData) {
        var video_grid_img_group = holder.getView<Group>(R.id.video_sj_iv_group)
        ToolImageLoader.loadVideoScreenshot(context, item.pathUrl, holder.getView<ImageView>(R.id.video_grid_img),1000L,1)
        video_grid_img_group.visibility = View.VISIBLE
        video_grid_img_group.requestLayout()
        // An empty duration shows "00:00". Anything else must parse as a Long, or toLong throws
        // NumberFormatException; the parsed number goes to ImgUtil.formatDurationTime for display.
        if (item.duration.isEmpty() == true){
            holder.setText(R.id.video_sj_iv , "00:00")
        }else{
            holder.setText(R.id.video_sj_iv , ImgUtil.formatDurationTime(item.duration.toLong()).toString())
        }

        //判断是否显示选择图标
        var video_check_box_group = holder.getView<Group>(R.id.video_check_box_group)
        if (item.isShowView) {
            video_check_box_group.visibility = View.VISIBLE
            video_check_box_group.requestLayout()
        } else {
            video_check_box_group.visibility = View.GONE
            video_check_box_group.requestLayout()
        }
        var video_check_box = holder.getView<CheckBox>(R.id.video_check_box)
        video_check_box.isChecked = item.isView
        video_check_box.let {
            // Runs after the box toggles, so isChecked holds the new selection; the listener is
            // replaced on each bind so it writes to the item now shown.
            it.setOnClickListener{
                item.isView = video_check_box.isChecked
            }
        }

    }
}
